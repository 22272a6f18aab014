/*
 * Implements kotlinx.serialization's GeneratedSerializer contract for ThreadsRequest; the
 * file-level suppression allows the library-internal types it uses. The descriptor declares three
 * optional elements at indices 0, 1 and 2. Decoding reads them in whatever order the format yields
 * and sets one bit per element seen, then hands the mask to ThreadsRequest's decoding constructor
 * to fill defaults. Encoding writes an element only when it differs from its default or the format
 * asks for defaults. Indices must stay aligned across the descriptor, childSerializers,
 * deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.threads

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ThreadsRequestSerializer : GeneratedSerializer<ThreadsRequest> {
   override val descriptor: SerialDescriptor;

   init {
      val serialDesc = PluginGeneratedSerialDescriptor(
         "com.quavivan.chat.data.model.threads.ThreadsRequest",
         ThreadsRequestSerializer,
         3
      );

      // The true flag marks each element optional, so input may omit it without a missing-field
      // error.
      serialDesc.addElement("lastThreadId", true);
      serialDesc.addElement("count", true);
      serialDesc.addElement("shouldFetchFavorites", true);

      descriptor = serialDesc;
   }

   override fun childSerializers() : Array<KSerializer<*>> {
      return arrayOf(
         String.serializer().nullable,
         Int.serializer(),
         Boolean.serializer()
      );
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray();
   }

   override fun deserialize(decoder: Decoder): ThreadsRequest {
      val descr = descriptor;
      val dec = decoder.beginStructure(descr);

      var flags = 0;
      var lastThreadId : String? = null;
      // This 0 survives only when bit 0x2 stays clear, and then the constructor replaces it with
      // 10.
      var count: Int = 0;
      var shouldFetchFavorites : Boolean = false;
      var loop = true;

      while(loop) {
         val index = dec.decodeElementIndex(descr);

         when (index) {
            -1 -> loop = false;
            0 -> {
               lastThreadId = dec.decodeNullableSerializableElement(descr, 0, String.serializer(), lastThreadId);
               flags = flags or 0x1;
            }
            1 -> {
               count = dec.decodeIntElement(descr, 1);
               flags = flags or 0x2;
            }
            2 -> {
               shouldFetchFavorites = dec.decodeBooleanElement(descr, 2);
               flags = flags or 0x4;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      dec.endStructure(descr);
      // Arguments follow the decoding constructor's order (flags, count, lastThreadId, flag), not
      // the primary constructor's.
      return ThreadsRequest(flags, count, lastThreadId, shouldFetchFavorites);
   }

   override fun serialize(encoder: Encoder, value: ThreadsRequest ) {
      val descr = descriptor;
      val enc = encoder.beginStructure(descr);

      // When the format does not force defaults, a null cursor is skipped; ThreadsRequest() then
      // encodes no elements at all.
      if (enc.shouldEncodeElementDefault(descr, 0) || value.lastThreadId != null) {
         enc.encodeNullableSerializableElement(descr, 0, String.serializer(), value.lastThreadId);
      }
      // The literal 10 has to match the class default, or a count equal to the real default would
      // be written while the old value got dropped.
      if (enc.shouldEncodeElementDefault(descr, 1) || value.count != 10) {
         enc.encodeIntElement(descr, 1, value.count);
      }
      if (enc.shouldEncodeElementDefault(descr, 2) || value.shouldFetchFavorites) {
         enc.encodeBooleanElement(descr, 2, value.shouldFetchFavorites);
      }

      enc.endStructure(descr);
   }
}
