/*
 * Converts UpdateThreadsResponse to and from a five-element structure with snake_case keys, using
 * a descriptor built once in init. deserialize reads elements in whatever order the format reports
 * them, keeps each value in a local and ORs one bit per element into flags. It then passes flags
 * and the values to the UpdateThreadsResponse constructor. serialize writes all five elements in
 * index order. The descriptor, childSerializers, deserialize and serialize must all agree on the
 * same index for each key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.threads

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateThreadsResponseSerializer : GeneratedSerializer<UpdateThreadsResponse> {
   override val descriptor: SerialDescriptor;

   init {
      // The count 5 must equal the number of addElement calls below, and each element's position
      // becomes the index used in deserialize and serialize.
      val serialDesc = PluginGeneratedSerialDescriptor(
         "com.quavivan.chat.data.model.threads.UpdateThreadsResponse",
         UpdateThreadsResponseSerializer,
         5
      );

      // Wire keys are snake_case, with a leading underscore on _id; all five are required.
      serialDesc.addElement("_id", false);
      serialDesc.addElement("chat_id", false);
      serialDesc.addElement("title", false);
      serialDesc.addElement("date_updated", false);
      serialDesc.addElement("starred", false);

      descriptor = serialDesc;
   }

   /**
    * InstantIso8601Serializer handles date_updated; the order must match the element indexes added in init.
    */
   override fun childSerializers() : Array<KSerializer<*>> {
      return arrayOf(
         String.serializer(),
         String.serializer(),
         String.serializer(),
         InstantIso8601Serializer,
         Boolean.serializer()
      );
   }

   /**
    * UpdateThreadsResponse has no type parameters, so there are no serializers to supply.
    */
   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray();
   }

   override fun deserialize(decoder: Decoder): UpdateThreadsResponse {
      val descr = descriptor;
      val dec = decoder.beginStructure(descr);

      var flags = 0;
      // These locals stay null for any key absent from the input; flags is what tells them apart
      // from values that were read.
      var id : String? = null;
      var chatId : String? = null;
      var title : String? = null;
      var lastUpdated : Instant? = null;
      // False is only a placeholder; the flag bits record whether starred actually arrived.
      var starred : Boolean = false;
      var loop = true;

      while(loop) {
         // The format maps each key name to its descriptor index, for example "_id" to 0, so keys
         // may arrive in any order.
         val index = dec.decodeElementIndex(descr);

         when (index) {
            -1 -> loop = false;
            0 -> {
               id = dec.decodeStringElement(descr, 0);
               // For example, input holding only _id and starred ends with flags 0x1 or 0x10,
               // which is 0x11.
               flags = flags or 0x1;
            }
            1 -> {
               chatId = dec.decodeStringElement(descr, 1);
               flags = flags or 0x2;
            }
            2 -> {
               title = dec.decodeStringElement(descr, 2);
               flags = flags or 0x4;
            }
            3 -> {
               // A repeated date_updated key receives the earlier Instant as its old value.
               lastUpdated = dec.decodeSerializableElement(descr, 3, InstantIso8601Serializer, lastUpdated);
               flags = flags or 0x8;
            }
            4 -> {
               starred = dec.decodeBooleanElement(descr, 4);
               // 0x10 is bit 4, so a complete object yields flags 0x1F.
               flags = flags or 0x10;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      // Reached only after the index -1 ends the loop.
      dec.endStructure(descr);
      // Arguments follow the constructor's own order, with lastUpdated second, not the element
      // order.
      return UpdateThreadsResponse(flags, lastUpdated, id, chatId, title, starred);
   }

   override fun serialize(encoder: Encoder, value: UpdateThreadsResponse ) {
      val descr = descriptor;
      val enc = encoder.beginStructure(descr);

      // Every element is written unconditionally because none is optional.
      enc.encodeStringElement(descr, 0, value.id);
      enc.encodeStringElement(descr, 1, value.chatId);
      enc.encodeStringElement(descr, 2, value.title);
      // The same ISO 8601 serializer is used for decoding, so an encoded date parses back.
      enc.encodeSerializableElement(descr, 3, InstantIso8601Serializer, value.lastUpdated);
      enc.encodeBooleanElement(descr, 4, value.starred);

      enc.endStructure(descr);
   }
}
