package analytics.events

/** Where an attached file was picked; value is sent as the file's picker type. */
enum class PickerType(val value: String) {
    Camera("camera"),
    FilePicker("file_picker"),
    PhotoPicker("photo_picker")
}
