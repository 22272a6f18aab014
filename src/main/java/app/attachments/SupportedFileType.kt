/*
 * Describes each file extension that attachments accept, pairing it with MIME patterns, a
 * FileCategory and a rule for which agents may receive it. isSupportedBy applies that rule: a type
 * with no listed agents is open to every agent missing from the caller's exclusion list, while a
 * type with listed agents accepts only matching ids. The companion builds the fixed catalogue ALL
 * once. In it only the image types (gif, jpeg, jpg, png, webp) carry an agent list, and the rest
 * default to unrestricted. Because the constructor is internal, new types can only be created
 * inside this module, and serialization goes through SupportedFileTypeSerializer rather than a
 * generated serializer.
 */
package app.attachments

import app.chat.model.AIModel
import app.chat.model.ActionItem
import app.chat.model.AgentMode
import app.chat.model.AgentSerializer
import app.chat.model.CustomAgent
import app.chat.tasks.asAgent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Supported file types. The acceptable types are:
 *
 * - asc
 * - as
 * - asm
 * - asmx
 * - asp
 * - aspx
 * - bash
 * - bat
 * - blob
 * - c
 * - cc
 * - cfg
 * - coffee
 * - command
 * - conf
 * - config
 * - cpp
 * - cs
 * - css
 * - csv
 * - cu
 * - cxx
 * - d
 * - dart
 * - dat
 * - db
 * - dbf
 * - doc
 * - docx
 * - eml
 * - ent
 * - entities
 * - entity
 * - epub
 * - fnt
 * - fon
 * - gif
 * - go
 * - groovy
 * - h
 * - hpp
 * - htm
 * - html
 * - ini
 * - ino
 * - j
 * - jav
 * - java
 * - jpeg
 * - jpg
 * - js
 * - jse
 * - jsl
 * - json
 * - jsx
 * - kt
 * - kts
 * - latex
 * - less
 * - log
 * - lua
 * - m
 * - markdown
 * - md
 * - mdb
 * - mm
 * - mq4
 * - mq5
 * - mqt
 * - msg
 * - mxml
 * - odt
 * - otf
 * - pages
 * - pdf
 * - perl
 * - php
 * - pl
 * - pm
 * - png
 * - properties
 * - py
 * - pyi
 * - r
 * - rb
 * - rmd
 * - rs
 * - rtf
 * - sav
 * - scala
 * - sh
 * - sql
 * - swift
 * - t
 * - tab
 * - tex
 * - text
 * - toml
 * - ts
 * - tsv
 * - tsx
 * - ttf
 * - txt
 * - uc
 * - vb
 * - virtualenv
 * - webp
 * - woff
 * - woff2
 * - wps
 * - xhtml
 * - xml
 * - xls
 * - xlsx
 * - yaml
 * - yml
 * - zsh
 */
@Serializable(with = SupportedFileTypeSerializer::class)
data class SupportedFileType internal constructor(
    val extension: String,
    val mimes: List<String>,
    val category: FileCategory,
    val supportedAgents: List<@Serializable(with = AgentSerializer::class) ActionItem> = emptyList(),
    /**
     * Defaults to whether the constructor's agent list is empty. True means the type is open to
     * every agent except those the caller excludes.
     */
    val unrestricted: Boolean = supportedAgents.isEmpty(),
) {

    /**
     * Decides whether a file of this type may be sent to agent, given the agents the caller marks
     * as lacking upload support. The exclusion list only matters for unrestricted types. For a
     * restricted type the answer depends solely on id matches against supportedAgents, so an agent
     * that appears in both lists is still accepted. Custom agents are swapped for a copy carrying
     * their model's id before either check runs, so both checks see that id.
     */
    fun isSupportedBy(
        agent: ActionItem,
        agentsWithoutUploadsSupport: List<ActionItem>
    ): Boolean {
        // Custom agents are matched by the id of their underlying model.
        val actualAgent =
            if (agent is CustomAgent) agent.copy(id = agent.model.id) else agent

        // Example: for txt (empty list, unrestricted true), an agent found in
        // agentsWithoutUploadsSupport gives true && false, and the empty supportedAgents makes
        // any() false, so the result is false; any other agent gives true. For png (unrestricted
        // false) the first term is false whatever the exclusion list holds, and the result is true
        // only when some entry of supportedByOnlyGenius has the same id. The exclusion check uses
        // contains, which compares whole objects by equals, while the allow list compares ids
        // only.
        return (unrestricted && !agentsWithoutUploadsSupport.contains(actualAgent)) || supportedAgents.any { it.id == actualAgent.id }
    }

    /**
     * Holds per-class data shared by all instances: a serializer table whose order follows the
     * first four constructor properties (unrestricted has no entry), and the catalogue of accepted
     * types.
     */
    companion object {
        /** Serializers of elements 1 to 3 (mimes, category, supportedAgents); extension uses String's. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            ListSerializer(String.serializer()),
            FileCategory.serializer(),
            ListSerializer(AgentSerializer),
        )

        /**
         * Catalogue of every accepted type, built once when the companion is initialized and
         * visible only inside the module. Each extension is added exactly once, so a search by
         * exact extension finds at most one entry. The unrestricted flag of every entry comes from
         * its constructor default, never from an explicit argument.
         */
        internal val ALL = run {
            // buildList gathers the add calls below into a List typed as read-only. run only wraps
            // that single expression and adds no behaviour.
            buildList {
                // Ten agents, AgentMode.Genius plus nine models converted with asAgent, shared by
                // the image entries. Passing this non-empty list makes unrestricted false for
                // those entries. They then accept only agents whose id matches one of these, or
                // whose model id matches for a custom agent, and the caller's exclusion list no
                // longer affects them.
                val supportedByOnlyGenius = listOf(
                    AgentMode.Genius,
                    AIModel.GPT_4O_MINI.asAgent(),
                    AIModel.GPT_4O.asAgent(),
                    AIModel.GPT_4_TURBO.asAgent(),
                    AIModel.GEMINI_1_5_FLASH.asAgent(),
                    AIModel.GEMINI_1_5_PRO.asAgent(),
                    AIModel.CLAUDE_3_5_SONNET.asAgent(),
                    AIModel.CLAUDE_3_SONNET.asAgent(),
                    AIModel.CLAUDE_3_OPUS.asAgent(),
                    AIModel.CLAUDE_3_HAIKU.asAgent(),
                )
                add(
                    SupportedFileType(
                        "as", listOf("text/*"), FileCategory.Code
                    )
                )
                // Category is set per entry and plays no part in isSupportedBy. Here asc is filed
                // as Text, while the surrounding source extensions are Code.
                add(SupportedFileType("asc", listOf("text/*"), FileCategory.Text))
                add(
                    SupportedFileType(
                        "asm", listOf("text/*"), FileCategory.Code
                    )
                )
                add(
                    SupportedFileType(
                        "asmx", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("asp", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "aspx", listOf("text/*"), FileCategory.Code
                    )
                )
                add(
                    SupportedFileType(
                        "bash", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("bat", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("blob", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("c", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("cc", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("cfg", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "coffee", listOf("text/*"), FileCategory.Code
                    )
                )
                add(
                    SupportedFileType(
                        "command", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("conf", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "config", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("cpp", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("cs", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("css", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("csv", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("cu", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("cxx", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("d", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("dart", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("dat", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("db", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("dbf", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("doc", listOf("text/*"), FileCategory.Text))
                add(
                    SupportedFileType(
                        "docx",
                        listOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                        FileCategory.Text
                    )
                )
                add(SupportedFileType("eml", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("ent", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("entities", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("entity", listOf("text/*"), FileCategory.Data))
                // epub gets its own application MIME string and the Text category, with no agent
                // restriction.
                add(
                    SupportedFileType(
                        "epub", listOf("application/epub"), FileCategory.Text
                    )
                )
                add(SupportedFileType("fnt", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("fon", listOf("text/*"), FileCategory.Data))
                // The first restricted entry. With supportedByOnlyGenius passed, isSupportedBy
                // ignores agentsWithoutUploadsSupport for gif and accepts an agent only by id
                // match.
                add(
                    SupportedFileType(
                        "gif",
                        listOf("image/gif"),
                        FileCategory.Image,
                        supportedByOnlyGenius,
                    )
                )
                add(SupportedFileType("go", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "groovy", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("h", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("hpp", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("htm", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("html", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("ini", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("ino", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("j", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("jav", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("java", listOf("text/*"), FileCategory.Code))
                // jpeg and jpg are separate entries with the same image/jpeg type, category and
                // agent list, so both extensions yield identical isSupportedBy answers.
                add(
                    SupportedFileType(
                        "jpeg",
                        listOf("image/jpeg"),
                        FileCategory.Image,
                        supportedByOnlyGenius,
                    )
                )
                add(
                    SupportedFileType(
                        "jpg",
                        listOf("image/jpeg"),
                        FileCategory.Image,
                        supportedByOnlyGenius,
                    )
                )
                add(SupportedFileType("js", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("jse", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("jsl", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "json",
                        listOf("application/json"),
                        FileCategory.Data,
                    )
                )
                add(SupportedFileType("jsx", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("kt", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("kts", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("latex", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("less", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("log", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("lua", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("m", listOf("text/*"), FileCategory.Code))
                // markdown and md are both filed under Code rather than Text. Since category does
                // not affect isSupportedBy, this only matters to code that reads category.
                add(
                    SupportedFileType(
                        "markdown", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("md", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("mdb", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("mm", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("mq4", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("mq5", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("mqt", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("msg", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("mxml", listOf("text/*"), FileCategory.Data))
                // odt carries an explicit document MIME string and the Text category, with no
                // agent restriction.
                add(
                    SupportedFileType(
                        "odt",
                        listOf("application/vnd.oasis.opendocument.text"),
                        FileCategory.Text
                    )
                )
                add(SupportedFileType("otf", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("pages", listOf("text/*"), FileCategory.Data))
                // pdf is a Text entry with an explicit application MIME string. Because its agent
                // list is empty, every agent outside the caller's exclusion list can receive it.
                add(
                    SupportedFileType(
                        "pdf", listOf("application/pdf"), FileCategory.Text
                    )
                )
                add(SupportedFileType("perl", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("php", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("pl", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("pm", listOf("text/*"), FileCategory.Code))
                // png uses the same restricted agent list as the other image entries. An
                // unrestricted agent such as one missing from supportedByOnlyGenius gets false
                // here even when it is absent from the exclusion list.
                add(
                    SupportedFileType(
                        "png",
                        listOf("image/png"),
                        FileCategory.Image,
                        supportedByOnlyGenius,
                    )
                )
                add(
                    SupportedFileType(
                        "properties", listOf("text/*"), FileCategory.Data
                    )
                )
                add(SupportedFileType("py", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("pyi", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("r", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("rb", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("rmd", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("rs", listOf("text/*"), FileCategory.Code))
                // rtf has its own application MIME string and is filed as Text. Being
                // unrestricted, it is gated only by the caller's exclusion list.
                add(
                    SupportedFileType(
                        "rtf", listOf("application/rtf"), FileCategory.Text
                    )
                )
                add(SupportedFileType("sav", listOf("text/*"), FileCategory.Data))
                add(
                    SupportedFileType(
                        "scala", listOf("text/*"), FileCategory.Code
                    )
                )
                add(SupportedFileType("sh", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("sql", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("swift", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("t", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("tab", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("tex", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("text", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("toml", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("ts", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("tsv", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("tsx", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("ttf", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("txt", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("uc", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("vb", listOf("text/*"), FileCategory.Code))
                add(
                    SupportedFileType(
                        "virtualenv", listOf("text/*"), FileCategory.Code
                    )
                )
                // webp is the last of the five entries that pass supportedByOnlyGenius. Every
                // later entry uses the default empty list and is unrestricted.
                add(
                    SupportedFileType(
                        "webp",
                        listOf("image/webp"),
                        FileCategory.Image,
                        supportedByOnlyGenius,
                    )
                )
                add(SupportedFileType("woff", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("woff2", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("wps", listOf("text/*"), FileCategory.Text))
                add(SupportedFileType("xhtml", listOf("text/*"), FileCategory.Code))
                add(SupportedFileType("xml", listOf("text/*"), FileCategory.Data))
                // The spreadsheet entries each carry a single explicit MIME string and the Data
                // category, and stay open to every agent not excluded by the caller.
                add(
                    SupportedFileType(
                        "xls",
                        listOf("application/xls"),
                        FileCategory.Data,
                    )
                )
                // xlsx keeps the same category and open agent rule as xls but lists its own MIME
                // string.
                add(
                    SupportedFileType(
                        "xlsx",
                        listOf("application/msexcel"),
                        FileCategory.Data,
                    )
                )
                add(SupportedFileType("yaml", listOf("text/*"), FileCategory.Data))
                add(SupportedFileType("yml", listOf("text/*"), FileCategory.Data))
                // The final entry. An entry added anywhere in this block gets the open rule unless
                // an agent list is passed, and passing any non-empty list switches it to id-only
                // matching.
                add(SupportedFileType("zsh", listOf("text/*"), FileCategory.Code))
            }
        }
    }
}
