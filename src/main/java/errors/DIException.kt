package errors

/** Thrown where a markdown component gets an element kind it does not draw. */
class DIException : RuntimeException()
