package app.di3;

import app.pdf.PdfReader;

import org.kodein.type.r_2;

/**
 * Fixes PdfReader as r_2's type argument. The int argument is ignored.
 */
public final class PdfReaderType extends r_2<PdfReader> {
  public PdfReaderType() {}

  public PdfReaderType(int i) {}
}
