package app.validation;

import s.J0_2;
import text.StringHelpers;

public final class DigitCountValidation implements ValidationMessage, J0_2 {
    // 0 selects the "at least" message, any other value the "at most" message.
    public final int maxDigits;
    public final int digits;

    /**
     * Parameters arrive as (digits, maxDigits), the reverse of the field order.
     */
    public DigitCountValidation(int i, int i2) {
        this.maxDigits = i2;
        this.digits = i;
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public String describe() {
        int i = this.maxDigits;
        if (i == 0) {
            // Example: digits 3 with maxDigits 0 gives "expected at least 3 digits".
            return StringHelpers.appendIntAndBuild(new StringBuilder("expected at least "), this.digits, " digits");
        }
        return StringHelpers.appendIntAndBuild(new StringBuilder("expected at most "), this.digits, " digits");
    }

    // Keeps the first value until digits milliseconds (in nanoseconds) have passed.
    @Override
    public s.t_2 c(long j, s.t_2 choice, s.t_2 choice2, s.t_2 choice3) {
        // The long literal widens the multiply, so digits 3000 gives 3,000,000,000 without int
        // overflow.
        if (j < this.digits * 1000000L) {
            return choice;
        }
        return choice2;
    }

    @Override
    public int f() {
        return this.digits;
    }

    @Override
    public s.t_2 h(long j, s.t_2 choice, s.t_2 choice2, s.t_2 choice3) {
        // Ignores the time and always returns the third choice.
        return choice3;
    }
}
