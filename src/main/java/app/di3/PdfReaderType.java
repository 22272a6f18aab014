package app.di3;

import app.pdf.PdfReader;

import org.kodein.type.TypeReference;

/**
 * Fixes PdfReader as TypeReference's type argument. The int argument is ignored.
 */
public final class PdfReaderType extends TypeReference<PdfReader> {
  public PdfReaderType() {}

  public PdfReaderType(int i) {}
}
