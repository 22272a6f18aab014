/*
 * Implements the GeneratedSerializer contract for ThreadsSearchRequest, with two optional
 * elements: count at index 0 and query at index 1. Decoding loops until the decoder reports -1. It
 * sets bit 0x1 or 0x2 for each element read and passes the mask to the decoding constructor.
 * Encoding omits count when it is 100 and query when it is null, unless the format requests
 * defaults.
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
object ThreadsSearchRequestSerializer : GeneratedSerializer<ThreadsSearchRequest> {
   override val descriptor: SerialDescriptor;

   init {
      val serialDesc = PluginGeneratedSerialDescriptor(
         "com.quavivan.chat.data.model.threads.ThreadsSearchRequest",
         ThreadsSearchRequestSerializer,
         2
      );

      serialDesc.addElement("count", true);
      serialDesc.addElement("query", true);

      descriptor = serialDesc;
   }

   override fun childSerializers() : Array<KSerializer<*>> {
      return arrayOf(
         Int.serializer(),
         String.serializer().nullable
      );
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray();
   }

   override fun deserialize(decoder: Decoder): ThreadsSearchRequest {
      val descr = descriptor;
      val dec = decoder.beginStructure(descr);

      var flags = 0;
      // Stays 0 only while bit 0x1 is clear, in which case the constructor substitutes 100.
      var count : Int = 0;
      var query : String? = null;
      var loop = true;

      while(loop) {
         val index = dec.decodeElementIndex(descr);

         when (index) {
            -1 -> loop = false;
            0 -> {
               count = dec.decodeIntElement(descr, 0);
               flags = flags or 0x1;
            }
            1 -> {
               query = dec.decodeNullableSerializableElement(descr, 1, String.serializer(), query);
               flags = flags or 0x2;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      dec.endStructure(descr);
      // For example, input holding only query yields flags 0x2, so count becomes 100 and query
      // keeps its decoded value.
      return ThreadsSearchRequest(flags, count, query);
   }

   override fun serialize(encoder: Encoder, value: ThreadsSearchRequest ) {
      val descr = descriptor;
      val enc = encoder.beginStructure(descr);

      // 100 must match the class default. A search with count 100 then encodes as just its query
      // when defaults are off.
      if (enc.shouldEncodeElementDefault(descr, 0) || value.count != 100) {
         enc.encodeIntElement(descr, 0, value.count);
      }
      if (enc.shouldEncodeElementDefault(descr, 1) || value.query != null) {
         enc.encodeNullableSerializableElement(descr, 1, String.serializer(), value.query);
      }

      enc.endStructure(descr);
   }
}
