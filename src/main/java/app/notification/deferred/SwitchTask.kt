package app.notification.deferred

import analytics.events.NamedEntity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationManagerCompat
import app.auth2.DescopeFlowWrapper
import app.chat.model.StreamingSearchResponse
import app.chat.notification.ChatNotificationBinder
import app.core.VariantHolder
import app.coroutines.CoroutineLauncher
import app.di.DIException
import app.flow.EmbeddedBrowserLauncher
import app.image.Error
import app.image.core.ImageExtras
import app.image.decode.BitmapDecoder
import app.image.decode.DecodeOutcome
import app.image.decode.ExifInfo
import app.image.decode.ExifInputStream
import app.image.decode.PaintHolder
import app.image.exif.ExifReader
import app.image.io.CatchingSource
import app.image.request.ImageRequestKeys
import app.image.request.SizeKeys
import app.image.size.ContentTypes
import app.io.IoUtils
import app.io.stream.StreamAdapter
import app.logging.Custom
import app.logging.format.LogFormatter
import app.math.MathUtils
import app.http.util.HttpUtils
import app.startup.BrazeSetup
import app.startup.BrazeSetupBlock
import app.util.AppUtils
import auth.ExceptionFailure
import auth.UploadButtonsVisibility
import com.braze.enums.CardKey
import com.braze.push.BrazePushReceiver
import com.braze.requests.m_2
import com.braze.requests.n_2
import com.braze.storage.e0_2
import com.braze.storage.p_2
import com.braze.storage.t_2
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.quavivan.chat.domain.chat.ChatNotificationService
import com.quavivan.chat.ui.utils.ext.isIdle
import java.io.File
import r2.d_2
import r2.g_2
import ui.pager.LayoutState
import util.text.HashUtils
import kotlinx.coroutines.Job

/**
 * Runs the action selected by x. Each case casts payload to the one type it expects.
 */
class SwitchTask(val x: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (x) {
        0 -> BrazePushReceiver.Companion.d(payload as NotificationManagerCompat)

        1 -> com.braze.requests.h_2.a(payload as n_2)

        2 -> "image loading error: " + (payload as Error)

        3 -> com.braze.requests.framework.b_2.a(payload as com.braze.requests.framework.h_2)

        4 -> com.braze.requests.framework.e_2.a(payload as com.braze.requests.framework.g_2)

        5 -> com.braze.requests.framework.f_2.b(payload as com.braze.models.response.a_2)

        6 -> com.braze.requests.framework.queue.d_2.a(payload as m_2)

        7 -> com.braze.requests.util.b_2.a(payload as com.braze.requests.util.b_2)

        8 -> e0_2.a(payload as e0_2)

        9 -> p_2.a(true, payload as CardKey)

        10 -> t_2.a(payload as Map.Entry<*, *>)

        11 -> listOf(payload as Pair<*, *>)

        12 -> {
            val builder = VariantHolder(3)
            val context = (payload as EmbeddedBrowserLauncher).context as Context
            // Low-RAM devices pass 0.15 instead of 0.2. If the service lookup throws, 0.2 stays.
            var percent = 0.2
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            builder.setPercent(context, percent)
            builder.createCache()
        }

        13 -> isIdle(payload as LayoutState)

        14 -> com.braze.triggers.actions.f_2.a(payload as com.braze.triggers.actions.f_2)

        // Decodes the bitmap, applying the EXIF orientation and the requested size.
        15 -> {
            val options = BitmapFactory.Options()
            val decoder = payload as BitmapDecoder
            val source = decoder.imageSource.source()
            val catching = CatchingSource(source)
            val buffered = IoUtils.buffer(catching)
            // The bounds-only pass reads a peeked copy, leaving the buffered stream unconsumed for
            // the real decode.
            options.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeStream(StreamAdapter(2, buffered.peek()), null, options)
            // CatchingSource holds read errors instead of letting them surface through
            // BitmapFactory, so they are rethrown after each pass.
            catching.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // Policy mode 0 ignores EXIF. Otherwise orientation is read only for these formats.
            val supportsExif = when (decoder.orientationPolicy.mode) {
                0 -> false
                else -> outMimeType != null && (outMimeType == "image/jpeg"
                        || outMimeType == "image/webp"
                        || outMimeType == "image/heic"
                        || outMimeType == "image/heif")
            }
            val exifInfo = if (supportsExif) {
                val exif = ExifReader(ExifInputStream(StreamAdapter(2, buffered.peek())))
                // Orientation stays 1 when the tag is absent or not numeric.
                var orientation = 1
                val attribute = exif.findAttribute("Orientation")
                if (attribute != null) {
                    try {
                        orientation = attribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                    }
                }
                // EXIF orientations 2, 4, 5 and 7 include a mirror.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationAttribute = exif.findAttribute("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Orientations 3 and 4 turn 180 degrees, 6 and 7 turn 90, 5 and 8 turn 270, and
                // the rest do not turn.
                val rotationDegrees = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifInfo(rotationDegrees, isFlipped)
            } else {
                ExifInfo.NONE
            }
            catching.exception?.let { throw it }
            options.inMutable = false
            val colorSpaceKey = ImageRequestKeys.colorSpace
            val requestOptions = decoder.options
            if (ImageExtras.get(requestOptions, colorSpaceKey) as ColorSpace? != null) {
                options.inPreferredColorSpace = ImageExtras.get(requestOptions, colorSpaceKey) as ColorSpace?
            }
            options.inPremultiplied = ImageExtras.get(requestOptions, ImageRequestKeys.premultipliedBitmap) as Boolean
            var config = ImageExtras.get(requestOptions, ImageRequestKeys.bitmapConfig) as Bitmap.Config?
            val rotation = exifInfo.rotationDegrees
            val isFlipped = exifInfo.isFlipped
            // Flipping or rotating draws through a software Canvas, which cannot draw a hardware
            // bitmap.
            if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha, so it is used only for JPEG.
            if (ImageExtras.get(requestOptions, ImageRequestKeys.allowRgb565) as Boolean && config == Bitmap.Config.ARGB_8888
                && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // A source already in RGBA_F16 keeps that depth unless a hardware bitmap was
            // requested.
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            // A header without a positive size gets no sampling or scaling.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // For 90 or 270 degrees the displayed width is the stored height.
                val srcWidth = if (rotation != 90 && rotation != 270) options.outWidth else options.outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) options.outHeight else options.outWidth
                val maxSize = ImageExtras.get(requestOptions, SizeKeys.maxBitmapSize) as g_2
                val size = requestOptions.size
                val scale = requestOptions.scale
                val dstSize = ContentTypes.targetSize(srcWidth, srcHeight, size, scale, maxSize)
                // targetSize packs width in the high 32 bits and height in the low 32.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Samples are powers of two. For example, 4000 px to 900 px gives 4000 / 900 = 4,
                // and highestOneBit gives 4.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller sample so both sides stay at least the target, and
                // ordinal 1 the larger so the image fits.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw DIException()
                }
                // A source smaller than the target gives 0, and inSampleSize must be at least 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // This is the scale left after sampling. For example, 4000 px sampled by 4 is 1000
                // px, and a 900 px target gives 0.9.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw DIException()
                }
                // Inexact requests never upscale.
                if (requestOptions.precision == d_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                if (!isExact) {
                    if (scaleFactor > 1.0) {
                        // The scale becomes a density ratio with Int.MAX_VALUE on one side, which
                        // keeps rounding error small. The other side moves below it, so nothing
                        // overflows. For example, 0.9 gives a target density of about 0.9 ×
                        // Int.MAX_VALUE.
                        options.inDensity = MathUtils.round(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = MathUtils.round(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
            // buffered goes to closeFinally on both success and failure, and a decode failure is
            // rethrown.
            val decoded: Bitmap? = try {
                BitmapFactoryInstrumentation.decodeStream(StreamAdapter(2, buffered), null, options)
            } catch (e: Throwable) {
                HttpUtils.closeFinally(buffered, e)
                throw e
            }
            HttpUtils.closeFinally(buffered, null)
            // A read error is reported before the null check, since it can be the cause of a null
            // result.
            catching.exception?.let { throw it }
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded
            val context = requestOptions.context
            // Setting the screen density keeps BitmapDrawable from rescaling it.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                // Both transforms use the centre, and post-concatenation mirrors before rotating.
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                // Turning a non-square bitmap about its centre shifts it off the origin, so the
                // mapped bounds are moved back to 0,0.
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                // Turns of 90 and 270 degrees swap width and height.
                val outputBitmap = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outputBitmap).drawBitmap(bitmap, matrix, PaintHolder.paint)
                bitmap.recycle()
                bitmap = outputBitmap
            }
            val image = ImageExtras.toImage(BitmapDrawable(context.resources, bitmap))
            // The result counts as sampled if either subsampling or density scaling changed its
            // size.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodeOutcome(image, isSampled)
        }

        16 -> com.braze.triggers.managers.a_2.a(payload as Array<File>)

        17 -> com.braze.triggers.managers.f_2.e(payload as com.braze.triggers.actions.h_2)

        18 -> com.braze.triggers.utils.c_2.b(payload as org.json.JSONArray)

        19 -> "Logged attribution event: " + (payload as NamedEntity).name

        20 -> {
            val setup = payload as BrazeSetup
            AppUtils.configure(HttpUtils.getLogger(), Custom("ExampleApp Braze"), false, null, null, null, null, LogFormatter(5), 2046)
            val scope = setup.host.scope
            val reference = setup.reference
            CoroutineLauncher.start(scope, null, null, BrazeSetupBlock(reference, setup, null), 3)
            Unit
        }

        21 -> BrazeWebViewClient.f(payload as BrazeWebViewClient)

        22 -> "Descope ex: " + (payload as H3.c_2)

        23 -> HashUtils.concat("Unable to start the ", (payload as UploadButtonsVisibility).name, " OAuth login flow")

        24 -> "Failed to handle uri: " + (payload as ExceptionFailure).uri

        25 -> "primary provider " + (payload as DescopeFlowWrapper).platform + " is initialized"

        26 -> UriAction.d(payload as ResolveInfo)

        27 -> ChatNotificationBinder(payload as ChatNotificationService)

        28 -> (payload as StreamingSearchResponse).answer.store.snapshot().entries.size

        else -> {
            (payload as Job).cancel(null)
            Unit
        }
    }
}
