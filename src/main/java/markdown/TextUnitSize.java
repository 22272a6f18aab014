/*
 * Holds two long measurements. Equality, hashing and text output are built on U0.m_2 helpers
 * rather than on plain long operations.
 */
package markdown;

import A0.J_2;

public final class TextUnitSize {
   public final long width;
   public final long height;

   public TextUnitSize(long width, long height) {
      super();
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextUnitSize)) {
         return false;
      } else {
         TextUnitSize size = (TextUnitSize) other;
         long ownValue = this.width;
         long otherValue = size.width;
         // Widths are compared with U0.m_2.a rather than ==. Height is checked only when the
         // widths match.
         if (!U0.m_2.a(ownValue, otherValue)) {
            return false;
         } else {
            ownValue = this.height;
            otherValue = size.height;
            return U0.m_2.a(ownValue, otherValue);
         }
      }
   }

   @Override
   public final int hashCode() {
      U0.n_2[] types = U0.m_2.b;
      // Combines the raw long hashes as width times 31 plus height, so hashes 2 and 3 give 65.
      int result = Long.hashCode(this.width) * 31;
      return result + Long.hashCode(this.height);
   }

   @Override
   public final String toString() {
      // Each value is formatted by U0.m_2.d before joining, rather than printed as a raw long.
      return J_2.p("TextUnitSize(width=", U0.m_2.d(this.width), ", height=", U0.m_2.d(this.height), ")");
   }
}
