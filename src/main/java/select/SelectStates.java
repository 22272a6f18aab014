/*
 * Five shared x_2 constants, created once at class load, that differ only in their name string;
 * callers can compare against these single instances.
 */
package select;

import A8.x_2;

public abstract class SelectStates {
    public static final x_2 stateReg = new x_2("STATE_REG", 0, false);
    public static final x_2 stateCompleted = new x_2("STATE_COMPLETED", 0, false);
    public static final x_2 stateCancelled = new x_2("STATE_CANCELLED", 0, false);
    public static final x_2 noResult = new x_2("NO_RESULT", 0, false);
    public static final x_2 paramClause0 = new x_2("PARAM_CLAUSE_0", 0, false);
}
