/*
 * Maps ConsumerRequests.OTP.Email to and from JSON with Moshi's streaming API. Only email is
 * required: fromJson throws when it is null or missing. expiration_minutes and both template ids
 * are stored exactly as read, so absent keys stay null. The two template-id fields share one
 * adapter. toJson writes all four keys in the order given by options.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_OTP_EmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsumerRequests.OTP.Email>() {
  /**
   * The when cases in fromJson depend on this index order: email is 0 and signup_template_id is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "expiration_minutes",
      "login_template_id", "signup_template_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Built for the boxed Integer type, so the optional minutes field can hold null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expirationMinutes")

  private val templateIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginTemplateId")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.OTP.Email {
    var email: String? = null
    var expirationMinutes: Int? = null
    var loginTemplateId: String? = null
    var signupTemplateId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that matches nothing returns -1, and its whole value is skipped, nested or not.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // There is no null check here, so a JSON null and an absent key both leave the field null.
        1 -> expirationMinutes = intAdapter.fromJson(reader)
        2 -> loginTemplateId = templateIdAdapter.fromJson(reader)
        3 -> signupTemplateId = templateIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For {"email":"x"}, the three optional fields go into the object as null.
    return ConsumerRequests.OTP.Email(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      expirationMinutes = expirationMinutes,
      loginTemplateId = loginTemplateId,
      signupTemplateId = signupTemplateId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.OTP.Email?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("expiration_minutes")
    // Whether a null field appears as "key": null or is left out depends on the writer's
    // serializeNulls setting.
    intAdapter.toJson(writer, value_.expirationMinutes)
    writer.name("login_template_id")
    templateIdAdapter.toJson(writer, value_.loginTemplateId)
    writer.name("signup_template_id")
    templateIdAdapter.toJson(writer, value_.signupTemplateId)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ConsumerRequests.OTP.Email").append(')')
  }
}
