package com.solnovia.sdk.common.network

/** A response whose payload sits under its single data field. */
open class SolnoviaDataResponse<T>(val data: T)
