package app.chat.model

/**
 * Indices 0 to 4 follow the declaration order below. They must match childSerializers,
 * deserialize, serialize and the WikipediaData constructor.
 */
object WikipediaDataSerializer : U8.G_2<WikipediaData> {
    override val descriptor: S8.g_2 =
        U8.g0_2(
            "com.quavivan.chat.data.model.chat.SSEToken.AppData.WikipediaData", this,
            5
        ).apply {
            k("title", false)
            k("url", false)
            k("intro", false)
            k("introImage", true)
            k("paragraph", false)
        }

    override fun childSerializers(): Array<Q8.a_2<*>> {
        // Positions 3 and 4 come from the companion array, whose first three entries are null. The
        // plain string serializer is used directly for indices 0 to 2.
        val serializers =
            WikipediaData.serializers
        return arrayOf(
            U8.t0_2.a, U8.t0_2.a, U8.t0_2.a, serializers[3]!!,
            serializers[4]!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: T8.c_2): WikipediaData {
        val descriptor: S8.g_2 =
            descriptor
        val reader = decoder.a(descriptor)
        val serializers =
            WikipediaData.serializers
        // Bits map as title 1, url 2, intro 4, introImage 8, paragraph 16. The WikipediaData
        // constructor requires all but 8, for a total of 23.
        var num = 0
        var title: String? = null
        var url: String? = null
        var intro: String? = null
        var list: List<String>? = null
        var paragraph: List<WikipediaParagraph>? = null
        var reading = true
        while (reading) {
            val fieldCount = reader.o(descriptor)
            when (fieldCount) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    title = reader.u(descriptor, 0)
                    num = num or 1
                }

                1 -> {
                    url = reader.u(descriptor, 1)
                    num = num or 2
                }

                2 -> {
                    intro = reader.u(descriptor, 2)
                    num = num or 4
                }

                3 -> {
                    // list holds introImage. It stays null when the field is absent, and the
                    // constructor then substitutes an empty list because bit 8 is unset.
                    list = reader.f(descriptor, 3, serializers[3] as Q8.a_2<Any?>, list) as List<String>?
                    num = num or 8
                }

                4 -> {
                    paragraph = reader.f(descriptor, 4, serializers[4] as Q8.a_2<Any?>, paragraph) as List<WikipediaParagraph>?
                    num = num or 16
                }

                else -> throw Q8.k_2(
                    fieldCount
                )
            }
        }
        reader.b(descriptor)
        return WikipediaData(
            num, title, url, intro, list,
            paragraph
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: T8.d_2,
        value: WikipediaData
    ) {
        val wikipediaData = value
        val descriptor: S8.g_2 =
            descriptor
        val writer = encoder.a(descriptor)
        // title, url, intro and paragraph are always written. Only introImage has a default.
        writer.y(descriptor, 0, wikipediaData.title)
        writer.y(descriptor, 1, wikipediaData.url)
        writer.y(descriptor, 2, wikipediaData.intro)
        // introImage is skipped while it still holds its default empty list
        if (writer.A(descriptor) || wikipediaData.introImage != emptyList<Any>()) {
            val serializers =
                WikipediaData.serializers
            writer.w(descriptor, 3, serializers[3] as Q8.a_2<Any?>, wikipediaData.introImage)
        }
        // This is the same array as inside the if above. It is fetched again because that binding
        // is scoped to the block.
        val serializers =
            WikipediaData.serializers
        writer.w(descriptor, 4, serializers[4] as Q8.a_2<Any?>, wikipediaData.paragraph)
        writer.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<Q8.a_2<*>> = U8.e0_2.b
}
