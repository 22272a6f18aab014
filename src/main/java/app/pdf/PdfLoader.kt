package app.pdf

/** The PDF service as its users take it; [PdfCache] is the one bound in the container. */
interface PdfLoader
