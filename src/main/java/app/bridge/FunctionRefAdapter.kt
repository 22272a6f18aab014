/*
 * Adapts several two-argument operations to one Function2 whose invoke dispatches on selector.
 * Those operations are context evaluation, parsing of server JSON responses, resolution of
 * authorization relations, a flag check, and forwarding of billing limit updates. The secondary
 * constructors supply the owner class, method name and JVM signature that FunctionReferenceImpl
 * records, while invoke does the actual work. Arguments and receiver arrive untyped and each
 * branch casts them, so a value of the wrong type fails at that cast.
 */
package app.bridge

import authz.AuthorizationModelCompiler
import billing.BillingRepository
import billing.LimitsListener
import com.descope.internal.http.JwtServerResponse
import com.descope.internal.http.MaskedAddressServerResponse
import com.descope.internal.http.OAuthServerResponse
import com.descope.internal.http.SsoServerResponse
import evaluation.EvaluationContext
import execution.ExecutionState
import flagdata.FlagStore
import flagstate.FlagHolder
import jsonutil.JsonValues
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

// One class stands in for several bound function references; the selector picks which one.
class FunctionRefAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Selectors 3, 4 and 8 bind the OAuth, masked-address and SSO companions, and every other
     * selector binds the JWT companion. Every selector gets arity 2 and the name fromJson.
     */
    constructor(selector: Int) : this(
        2,
        when (selector) {
            3 -> OAuthServerResponse.Companion
            4 -> MaskedAddressServerResponse.Companion
            8 -> SsoServerResponse.Companion
            else -> JwtServerResponse.Companion
        },
        when (selector) {
            3 -> OAuthServerResponse.Companion::class.java
            4 -> MaskedAddressServerResponse.Companion::class.java
            8 -> SsoServerResponse.Companion::class.java
            else -> JwtServerResponse.Companion::class.java
        },
        "fromJson",
        when (selector) {
            // JVM descriptor meaning a String and a List go in and the matching response type
            // comes out. Invoke never reads it, so it only labels the reference.
            3 -> "fromJson(Ljava/lang/String;Ljava/util/List;)Lcom/descope/internal/http/OAuthServerResponse;"
            4 -> "fromJson(Ljava/lang/String;Ljava/util/List;)Lcom/descope/internal/http/MaskedAddressServerResponse;"
            8 -> "fromJson(Ljava/lang/String;Ljava/util/List;)Lcom/descope/internal/http/SsoServerResponse;"
            else -> "fromJson(Ljava/lang/String;Ljava/util/List;)Lcom/descope/internal/http/JwtServerResponse;"
        },
        0,
        selector
    )

    /**
     * Binds a caller-supplied listener receiver: selector 14 names notifyARILimitsUpdated, and any
     * other selector names notifyFreemiumLimitsUpdated. Both take two ints and return nothing.
     */
    constructor(selector: Int, receiver: Any?) : this(
        2,
        receiver,
        LimitsListener::class.java,
        when (selector) {
            14 -> "notifyARILimitsUpdated"
            else -> "notifyFreemiumLimitsUpdated"
        },
        when (selector) {
            14 -> "notifyARILimitsUpdated(II)V"
            else -> "notifyFreemiumLimitsUpdated(II)V"
        },
        0,
        selector
    )

    /**
     * Only selector picks the branch. Receiver is whatever was bound at construction, so any
     * branch that casts it needs a receiver of that type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> Evaluator.evaluate(
            receiver as Evaluator,
            p1 as EvaluationContext,
            p2 as ExecutionState
        )
        // Selectors 1, 2, 5, 6 and 7 all pass the raw JSON and cookie list to the same JWT parser.
        1 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            JwtServerResponse.fromJson(json, cookies)
        }
        2 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            JwtServerResponse.fromJson(json, cookies)
        }
        3 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            // Reads the url field directly, and org.json's getString throws a JSONException when
            // that key is missing.
            OAuthServerResponse(JSONObject(json).getString("url"))
        }
        4 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            val jsonObject = JSONObject(json)
            // Parses the body once and reads both masked fields from that single JSONObject.
            MaskedAddressServerResponse(
                JsonValues.optionalString("maskedEmail", jsonObject),
                JsonValues.optionalString("maskedPhone", jsonObject)
            )
        }
        5 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            JwtServerResponse.fromJson(json, cookies)
        }
        6 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            JwtServerResponse.fromJson(json, cookies)
        }
        7 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            JwtServerResponse.fromJson(json, cookies)
        }
        8 -> {
            val json = p1 as String
            val cookies = p2 as List<String>
            SsoServerResponse(JSONObject(json).getString("url"))
        }
        9 -> {
            // Selectors 9, 10 and 11 all pass the relation list and a name to the same resolve
            // call on the bound compiler.
            val relations = p1 as List<*>
            val objectName = p2 as String
            AuthorizationModelCompiler.resolve(receiver as AuthorizationModelCompiler, relations, objectName)
        }
        10 -> {
            val relations = p1 as List<*>
            val relation = p2 as String
            AuthorizationModelCompiler.resolve(receiver as AuthorizationModelCompiler, relations, relation)
        }
        11 -> {
            val relations = p1 as List<*>
            val relation = p2 as String
            AuthorizationModelCompiler.resolve(receiver as AuthorizationModelCompiler, relations, relation)
        }
        12 -> {
            val flags = p1 as FlagStore
            val flag = (p2 as Number).toInt()
            val holder = receiver as FlagHolder
            // The && short-circuits, so elementAt is reached only for non-optional flags. An
            // optional flag yields false, and a required flag whose element accepts null yields
            // true.
            val result = !flags.isOptional(flag) && flags.elementAt(flag).acceptsNull()
            // Stores the result on the bound holder before returning it, so it stays readable
            // afterwards through lastResult.
            holder.lastResult = result
            result
        }
        // Selector 13 and every other value reaching the last branch, including 14 from the
        // listener constructor, cast the receiver to BillingRepository. Both branches pass the two
        // numbers on as ints and return Unit.
        13 -> {
            (receiver as BillingRepository).notifyFreemiumLimitsUpdated((p1 as Number).toInt(), (p2 as Number).toInt())
        }
        else -> {
            (receiver as BillingRepository).notifyARILimitsUpdated((p1 as Number).toInt(), (p2 as Number).toInt())
        }
    }
}
