package app.chat.model

@Q8.g_2
data class WikipediaData(
    val title: String,
    val url: String,
    val intro: String,
    val introImage: List<String> = emptyList(),
    val paragraph: List<WikipediaParagraph>
) {
    // Used by the serializer; `seen` has one bit per decoded field, only introImage is optional
    constructor(
        seen: Int,
        title: String?,
        url: String?,
        intro: String?,
        introImage: List<String>?,
        paragraph: List<WikipediaParagraph>?
    ) : this(
        run {
            // 23 (0x17) is 1 + 2 + 4 + 16, covering title, url, intro and paragraph. Bit 8 for
            // introImage is left out so that field may be absent.
            if (23 != (seen and 0x17)) U8.e0_2.k(seen, 23, WikipediaDataSerializer.descriptor)
            title!!
        },
        url!!,
        intro!!,
        if ((seen and 8) == 0) emptyList() else introImage!!,
        paragraph!!
    )

    companion object {
        // Entries line up with descriptor indices 0 to 4. The three plain string fields have null
        // here because the serializer handles them directly.
        val serializers: Array<Q8.a_2<*>?> = arrayOf(
            null,
            null,
            null,
            U8.d_2(U8.t0_2.a, 0),
            U8.d_2(WikipediaParagraphSerializer, 0)
        )
    }
}
