/*
 * Holds one row of a linear system: an optional key variable, a constant and a table of variable
 * coefficients. The builder methods add terms with signs chosen so that the stored constant is
 * never negative. setKey then solves the row for one variable: it takes that variable out of the
 * table and scales the rest by its coefficient. toString prints the row as "key = constant"
 * followed by signed terms.
 */
package unnamed;

public class LinearEquation {
    /**
     * Coefficient storage for this row; it is built with a back reference to this row and the
     * shared cache.
     */
    public final SolverTable table;
    /**
     * Variable the row is solved for; it stays null until setKey runs.
     */
    public SolverVariable key = null;
    public float constant = 0.0F;
    public boolean flag = false;

    public LinearEquation(ResourceHelper cache) {
        this.table = new SolverTable(this, cache);
    }

    /**
     * Adds two separate error variables of the same sign from the system, one with coefficient +1
     * and one with -1.
     */
    public final void addSingleError(LinearSystem system, int sign) {
        SolverVariable variable = system.createErrorVariable(sign);
        this.table.put(variable, 1.0F);
        this.table.put(system.createErrorVariable(sign), -1.0F);
    }

    /**
     * Picks the coefficient from the variable's strength: 2 gives 1000, 3 gives 1e6, 4 gives 1e9
     * and 5 gives 1e12. Strength 1 and any other value give 1, so strength 3 stores 1000000.0.
     */
    public void addScaled(SolverVariable variable) {
        int strength = variable.strength;
        float scale = 1.0F;
        if (strength != 1) {
            if (strength == 2) {
                scale = 1000.0F;
            } else if (strength == 3) {
                scale = 1000000.0F;
            } else if (strength == 4) {
                scale = 1.0E9F;
            } else if (strength == 5) {
                scale = 1.0E12F;
            }
        }

        this.table.put(variable, scale);
    }

    /**
     * Stores the constant as its absolute value and flips every term sign when it was negative.
     * For example, -5 stores 5 with variable +1, slack -1 and surplus -1. A zero constant leaves
     * the field as it was.
     */
    public final void addLowerBound(final SolverVariable variable, SolverVariable slack, SolverVariable surplus, int constant) {
        boolean negative = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                negative = true;
            }
            this.constant = constant;
        }

        if (!negative) {
            this.table.put(variable, -1.0F);
            this.table.put(slack, 1.0F);
            this.table.put(surplus, 1.0F);
        } else {
            this.table.put(variable, 1.0F);
            this.table.put(slack, -1.0F);
            this.table.put(surplus, -1.0F);
        }
    }

    /**
     * Same sign handling as addLowerBound, but the error term takes the variable's sign: a
     * non-negative constant gives variable -1, slack +1, error -1.
     */
    public final void addEquality(SolverVariable variable, SolverVariable slack, SolverVariable error, int constant) {
        boolean negative = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                negative = true;
            }
            this.constant = constant;
        }

        if (!negative) {
            this.table.put(variable, -1.0F);
            this.table.put(slack, 1.0F);
            this.table.put(error, -1.0F);
        } else {
            this.table.put(variable, 1.0F);
            this.table.put(slack, -1.0F);
            this.table.put(error, 1.0F);
        }
    }

    /**
     * A previous key goes back into the table with coefficient -1 before the new key is taken out.
     */
    public final void setKey(SolverVariable variable) {
        SolverVariable key = this.key;
        if (key != null) {
            this.table.put(key, -1.0F);
            this.key = null;
        }

        // The factor is the negated coefficient returned by the removal. If that removal returns
        // -2, the factor is 2, so a constant of 6 becomes 3 and a stored coefficient of 4 becomes
        // 2.
        float factor = this.table.remove(variable, true) * -1.0F;
        this.key = variable;
        // A factor of exactly 1 needs no scaling, so the loop is skipped.
        if (factor != 1.0F) {
            this.constant /= factor;
            SolverTable rowTable = this.table;
            // Walks the table's linked slots from head through nextIndexes, stopping at -1 or
            // after currentSize steps.
            int index = rowTable.head;

            // divide every stored coefficient by the removed factor
            for (int count = 0; index != -1 && count < rowTable.currentSize; ++count) {
                ((float[]) rowTable.values)[index] /= factor;
                index = ((int[]) rowTable.nextIndexes)[index];
            }
        }

    }

    @Override
    public final String toString() {
        String text;
        // A row with no key prints "0" on the left side.
        if (this.key == null) {
            text = "0";
        } else {
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append("");
            keyBuilder.append(this.key);
            text = keyBuilder.toString();
        }

        text = text.concat(" = ");
        boolean hasTerms = false;
        String result = text;
        // The constant is printed only when it is non-zero, and printing it counts as the first
        // term.
        if (this.constant != 0.0F) {
            StringBuilder constantBuilder = new StringBuilder();
            constantBuilder.append(text);
            constantBuilder.append(this.constant);
            result = constantBuilder.toString();
            hasTerms = true;
        }

        int size = this.table.currentSize;

        // Scans slot indexes 0 to currentSize - 1, skipping empty slots and zero coefficients.
        for (int i = 0; i < size; ++i) {
            if (this.table.getVariable(i) != null) {
                float value = this.table.getVariableValue(i);
                if (value != 0.0F) {
                    String term;
                    // The first term gets a leading "- " only when negative; later terms get " + "
                    // or " - ". The magnitude is printed only when it is not 1. For example,
                    // constant 3 with coefficients -1 and 2 gives "... = 3.0 - null + 2.0 null".
                    if (!hasTerms) {
                        term = result;
                        if (value < 0.0F) {
                            term = result.concat("- ");
                            value *= -1.0F;
                        }
                    } else if (value > 0.0F) {
                        term = result.concat(" + ");
                    } else {
                        term = result.concat(" - ");
                        value *= -1.0F;
                    }

                    if (value == 1.0F) {
                        term = term.concat("null");
                    } else {
                        StringBuilder termBuilder = new StringBuilder();
                        termBuilder.append(term);
                        termBuilder.append(value);
                        termBuilder.append(" null");
                        term = termBuilder.toString();
                    }

                    result = term;
                    hasTerms = true;
                }
            }
        }

        text = result;
        // A row with no constant and no terms ends in "0.0".
        if (!hasTerms) {
            text = result.concat("0.0");
        }

        return text;
    }
}
