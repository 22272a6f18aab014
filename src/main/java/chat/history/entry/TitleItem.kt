/*
 * A SectionType that carries one title string, fixed at construction.
 */
package chat.history.entry

public class TitleItem(
  public val title: String,
) : SectionType()
