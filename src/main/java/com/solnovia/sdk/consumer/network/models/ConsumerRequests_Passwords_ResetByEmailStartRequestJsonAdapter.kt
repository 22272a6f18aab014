/*
 * Reads and writes the JSON object for a reset-by-email start request, mapping eight snake_case
 * keys onto the request's properties. Three Moshi adapters are resolved once in the constructor
 * and shared by type: one for required strings, one for optional strings and one for optional
 * integers. fromJson gathers values into nullable locals while keys arrive in any order, then
 * checks the required ones after the object closes; toJson writes all eight keys in a fixed order.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerRequests_Passwords_ResetByEmailStartRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerRequests.Passwords.ResetByEmailStartRequest>() {
  /**
   * The position of each name is the index selectName returns, so 0 is email and 7 is
   * reset_password_template_id; inserting or reordering a name shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "code_challenge",
      "code_challenge_method", "login_redirect_url", "login_expiration_minutes",
      "reset_password_redirect_url", "reset_password_expiration_minutes",
      "reset_password_template_id")

  /**
   * Serves email, code_challenge and code_challenge_method, which must all be non-null strings.
   */
  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val loginRedirectUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginRedirectUrl")

  /**
   * Uses the boxed Integer class, so both expiration keys accept a JSON null.
   */
  private val loginExpirationMinutesAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "loginExpirationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.ResetByEmailStartRequest {
    reader.beginObject()
    var email: String? = null
    var codeChallenge: String? = null
    var codeChallengeMethod: String? = null
    var loginRedirectUrl: String? = null
    var loginExpirationMinutes: Int? = null
    var resetPasswordRedirectUrl: String? = null
    var resetPasswordExpirationMinutes: Int? = null
    var resetPasswordTemplateId: String? = null
    while (reader.hasNext()) {
      // If the input repeats a key, it is read again and the later value replaces the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes a whole nested object or array, so "extra": {"a": [1]}
          // leaves the reader at the next key.
          reader.skipValue()
        }
        // An explicit null for a required key fails here at once, while an absent key is caught
        // only after endObject.
        0 -> email = this.emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> codeChallenge = this.emailAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("codeChallenge", "code_challenge", reader)
        2 -> codeChallengeMethod = this.emailAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("codeChallengeMethod", "code_challenge_method", reader)
        3 -> loginRedirectUrl = this.loginRedirectUrlAdapter.fromJson(reader)
        4 -> loginExpirationMinutes = this.loginExpirationMinutesAdapter.fromJson(reader)
        5 -> resetPasswordRedirectUrl = this.loginRedirectUrlAdapter.fromJson(reader)
        6 -> resetPasswordExpirationMinutes =
            this.loginExpirationMinutesAdapter.fromJson(reader)
        7 -> resetPasswordTemplateId = this.loginRedirectUrlAdapter.fromJson(reader)
        else -> {
          // Unknown value, ignore.
        }
      }
    }
    reader.endObject()
    return ConsumerRequests.Passwords.ResetByEmailStartRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      codeChallenge = codeChallenge ?: throw Util.missingProperty("codeChallenge", "code_challenge",
          reader),
      codeChallengeMethod = codeChallengeMethod ?: throw Util.missingProperty("codeChallengeMethod",
          "code_challenge_method", reader),
      loginRedirectUrl = loginRedirectUrl,
      loginExpirationMinutes = loginExpirationMinutes,
      resetPasswordRedirectUrl = resetPasswordRedirectUrl,
      resetPasswordExpirationMinutes = resetPasswordExpirationMinutes,
      resetPasswordTemplateId = resetPasswordTemplateId,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Passwords.ResetByEmailStartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.emailAdapter.toJson(writer, value_.email)
    writer.name("code_challenge")
    this.emailAdapter.toJson(writer, value_.codeChallenge)
    writer.name("code_challenge_method")
    this.emailAdapter.toJson(writer, value_.codeChallengeMethod)
    writer.name("login_redirect_url")
    // Null optional values still go to the writer, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    this.loginRedirectUrlAdapter.toJson(writer, value_.loginRedirectUrl)
    writer.name("login_expiration_minutes")
    this.loginExpirationMinutesAdapter.toJson(writer, value_.loginExpirationMinutes)
    writer.name("reset_password_redirect_url")
    this.loginRedirectUrlAdapter.toJson(writer, value_.resetPasswordRedirectUrl)
    writer.name("reset_password_expiration_minutes")
    this.loginExpirationMinutesAdapter.toJson(writer, value_.resetPasswordExpirationMinutes)
    writer.name("reset_password_template_id")
    this.loginRedirectUrlAdapter.toJson(writer, value_.resetPasswordTemplateId)
    writer.endObject()
  }

  /**
   * The capacity 73 is the exact length of the result: 21 for the prefix, 51 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.ResetByEmailStartRequest")
      append(')') }
}
