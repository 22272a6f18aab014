package com.quavivan.chat.ui.utils

import alerts.AlertType
import app.helpers.AppUtils.logger as defaultLogger
import kotlinx.coroutines.flow.FlowCollector
import app.logging.log

/**
 * Control over system alerts - will switch over to platform dependent alert
 */
internal object NativeAlertPresenter : FlowCollector<AlertType> {

  /**
   * Each emitted type is logged by name before being handed to the platform alert.
   */
  override suspend fun emit(value: AlertType) {
    log(defaultLogger()) { "Calling native alert to display type ${value.name}" }
    showNativeAlert(value)
  }

}
