/*
 * Implements the GeneratedSerializer contract for UpdateThreadsRequest. Its single element, data,
 * is delegated to EntrySerializer in both directions. Decoding reads elements until -1, marks bit
 * 0x1 when data appears and passes the mask to the checking constructor, so absent data throws
 * rather than returning. Encoding always writes data, because the element has no default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.threads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateThreadsRequestSerializer : GeneratedSerializer<UpdateThreadsRequest> {
   override val descriptor: SerialDescriptor;

   init {
      val serialDesc = PluginGeneratedSerialDescriptor(
         "com.quavivan.chat.data.model.threads.UpdateThreadsRequest",
         UpdateThreadsRequestSerializer,
         1
      );

      // false marks data as required in the descriptor, and the missing-field error reports
      // against this descriptor.
      serialDesc.addElement("data", false);

      descriptor = serialDesc;
   }

   override fun childSerializers() : Array<KSerializer<*>> {
      return arrayOf(
         EntrySerializer
      );
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray();
   }

   override fun deserialize(decoder: Decoder): UpdateThreadsRequest {
      val descr = descriptor;
      val dec = decoder.beginStructure(descr);

      var flags = 0;
      var data : Entry? = null;
      var loop = true;

      while(loop) {
         val index = dec.decodeElementIndex(descr);

         when (index) {
            -1 -> loop = false;
            0 -> {
               // The bit is set only after the element decodes, so a failing Entry throws from
               // here rather than as a missing field.
               data = dec.decodeSerializableElement(descr, 0, EntrySerializer, data);
               flags = flags or 0x1;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      dec.endStructure(descr);
      return UpdateThreadsRequest(flags, data);
   }

   override fun serialize(encoder: Encoder, value: UpdateThreadsRequest ) {
      val descr = descriptor;
      val enc = encoder.beginStructure(descr);

      enc.encodeSerializableElement(descr, 0, EntrySerializer, value.data);

      enc.endStructure(descr);
   }
}
