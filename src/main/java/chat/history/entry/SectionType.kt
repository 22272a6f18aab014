package chat.history.entry

/** The period a history section stands for; TitleItem carries its own title. */
public sealed class SectionType {
    public data object Today : SectionType()

    public data object Yesterday : SectionType()

    public data object PreviousSevenDays : SectionType()
}
