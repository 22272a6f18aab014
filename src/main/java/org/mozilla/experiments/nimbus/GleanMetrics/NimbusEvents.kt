/*
 * Declares the Glean event metrics that record Nimbus experiment activity, plus one typed extras
 * class per metric. Every metric is a lazily built EventMetricType in category nimbus_events, sent
 * in the events ping with PING lifetime. Each metric's type parameter ties it to its extras class.
 * Each extras class turns its nullable fields into a string map through toExtraRecord. The
 * snake_case keys it writes match the key list given to its metric.
 */
package org.mozilla.experiments.nimbus.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

/**
 * As an object, this holds a single shared set of metric instances for the whole process.
 */
object NimbusEvents { 
    /**
     * The lazy delegate builds the metric on first access; Kotlin's default lazy mode is
     * synchronized, so concurrent first reads get one instance. The trailing list names the extra
     * keys this event accepts, and it must stay in step with DisqualificationExtra.toExtraRecord.
     */
    val disqualification by lazy { EventMetricType<DisqualificationExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "disqualification", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "enrollment_id", "experiment")
        )
    }
           /**
            * Unlike disqualification, the allowed keys carry a reason but no enrollment_id.
            */
           val enrollFailed by lazy { EventMetricType<EnrollFailedExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "enroll_failed", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "experiment", "reason")
        )
    }
           /**
            * This is the only metric whose allowed keys include experiment_type, matching the
            * extra field of EnrollmentExtra.
            */
           val enrollment by lazy { EventMetricType<EnrollmentExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "enrollment", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "enrollment_id", "experiment", "experiment_type")
        )
    }
           /**
            * Exposure keys pair branch and experiment with a feature_id rather than an
            * enrollment_id.
            */
           val exposure by lazy { EventMetricType<ExposureExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "exposure", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "experiment", "feature_id")
        )
    }
           /**
            * Extends the exposure key set with part_id; MalformedFeatureExtra writes exactly these
            * four keys.
            */
           val malformedFeature by lazy { EventMetricType<MalformedFeatureExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "malformed_feature", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "experiment", "feature_id", "part_id")
        )
    }
           /**
            * Only two keys are allowed here, with no branch, so UnenrollFailedExtra has just
            * experiment and reason.
            */
           val unenrollFailed by lazy { EventMetricType<UnenrollFailedExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "unenroll_failed", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("experiment", "reason")
        )
    }
           /**
            * Combines the enrollment identifiers with a reason; the keys match UnenrollmentExtra
            * field for field.
            */
           val unenrollment by lazy { EventMetricType<UnenrollmentExtra>(
        CommonMetricData(
            category = "nimbus_events", 
            name = "unenrollment", 
            sendInPings = listOf("events"), 
            lifetime = Lifetime.PING, disabled = false
        ), 
        listOf("branch", "enrollment_id", "experiment", "reason")
        )
    }
           /**
            * Every field defaults to null, so a caller can pass only the values it knows, for
            * example DisqualificationExtra(experiment = "exp").
            */
           data class DisqualificationExtra(
                    val branch: String? = null,
                    val enrollmentId: String? = null,
                    val experiment: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             // A new map is built on every call, so callers never share one record.
             val map = mutableMapOf<String, String>()
          	                 
             // Null fields are skipped rather than stored, so an absent value yields a missing
             // key, not an empty string.
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (enrollmentId != null) {
                 // The camelCase property is written under the snake_case key listed in the metric
                 // definition above.
                 map["enrollment_id"] = enrollmentId
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
                         // For DisqualificationExtra(branch = "b", experiment = "e") the result is
                         // {branch=b, experiment=e}; with all fields null the map is empty.
                         return map
         }
     }
       
           /**
            * Holds the extras for enrollFailed, with keys limited to branch, experiment and
            * reason.
            */
           data class EnrollFailedExtra(
                    val branch: String? = null,
                    val experiment: String? = null,
                    val reason: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
                              
             if (reason != null) {
                 map["reason"] = reason
             }
                         return map
         }
     }
       
           /**
            * Extras for the enrollment event. This class alone carries experimentType.
            */
           data class EnrollmentExtra(
                    val branch: String? = null,
                    val enrollmentId: String? = null,
                    val experiment: String? = null
                    ,
                    val experimentType: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (enrollmentId != null) {
                 map["enrollment_id"] = enrollmentId
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
              	       
             if (experimentType != null) {
                 // experimentType maps to the experiment_type key.
                 map["experiment_type"] = experimentType
             }
            
                         // Holds between zero and four entries, one for each non-null field.
                         return map
         }
     }
       
           /**
            * Extras for exposure. The featureId field goes out as feature_id.
            */
           data class ExposureExtra(
                    val branch: String? = null,
                    val experiment: String? = null,
                    val featureId: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
                              
             if (featureId != null) {
                 map["feature_id"] = featureId
             }
                         return map
         }
     }
       
           /**
            * Extras for malformedFeature. It follows the same null-skipping pattern across four
            * fields.
            */
           data class MalformedFeatureExtra(
                    val branch: String? = null,
                    val experiment: String? = null,
                    val featureId: String? = null,
                    val partId: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
                              
             if (featureId != null) {
                 map["feature_id"] = featureId
             }
                              
             if (partId != null) {
                 // partId is stored under part_id, the last key in the metric's allowed list.
                 map["part_id"] = partId
             }
                         return map
         }
     }
       
           /**
            * Extras for unenrollFailed. With only two fields, the record has at most two entries.
            */
           data class UnenrollFailedExtra(
                    val experiment: String? = null,
                    val reason: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (experiment != null) {
                 map["experiment"] = experiment
             }
                              
             if (reason != null) {
                 map["reason"] = reason
             }
                         return map
         }
     }
       
           /**
            * Extras for unenrollment. Its fields mirror the four allowed keys of that metric.
            */
           data class UnenrollmentExtra(
                    val branch: String? = null,
                    val enrollmentId: String? = null,
                    val experiment: String? = null
                    ,
                    val reason: String? = null
          ) : EventExtras {
         override fun toExtraRecord(): MutableMap<String, String> {
             val map = mutableMapOf<String, String>()
          	                 
             if (branch != null) {
                 map["branch"] = branch
             }
                              
             if (enrollmentId != null) {
                 map["enrollment_id"] = enrollmentId
             }
                              
             if (experiment != null) {
                 map["experiment"] = experiment
             }
              	       
             if (reason != null) {
                 map["reason"] = reason
             }
            
                         // Entries appear in field declaration order, since mutableMapOf keeps
                         // insertion order.
                         return map
         }
     }
      }
