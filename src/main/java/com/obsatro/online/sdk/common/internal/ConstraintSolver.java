/*
 * Builds and solves a system of linear rows in which each stored row defines one key variable as a
 * constant plus weighted non-key variables. The constraint helpers fill a row from createRow,
 * optionally attach error variables (which also join the objective row), and pass it to addRow.
 * addRow substitutes already-defined variables, makes the constant non-negative, pivots onto a
 * chosen variable and stores the row at the slot held in that variable's definitionId. minimize
 * pivots away rows with negative constants on restricted keys, runs enforceFeasibility on the goal
 * row, then copies every row constant into its key's computedValue. Variables get sequential ids
 * from 1, tables double as ids or rows near capacity, and rows and variables are recycled through
 * the cache pools, which reset refills.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Arrays;

public final class ConstraintSolver {
    /**
     * Shared by every instance; createVariable doubles it when variablePool fills, so solvers
     * built later start with the larger size.
     */
    public static int defaultVariableCount = 1000;
    /**
     * Scratch row reused by addRow to hold a copy of a slack-keyed row while enforceFeasibility
     * pivots against it.
     */
    public final SolverRow tempRow;
    /**
     * Goal row; createErrorVariable registers every error variable here.
     */
    public final GoalRow objective;
    /**
     * Row table; slots 0 to numRows - 1 are live, and each live row's key variable stores its slot
     * in definitionId.
     */
    public SolverRow[] rows = null;
    public int numRows;
    /**
     * Capacity shared by rows, indexedVariables and visitedVariables; starts at 32 and doubles in
     * increaseTableSize.
     */
    public int rowCapacity = 32;
    public int variableCount = 0;
    /**
     * maxVariables and maxRows both track rowCapacity; addRow compares numRows with maxVariables
     * and the next id with maxRows.
     */
    public int maxVariables = 32;
    public int maxRows;
    /**
     * Per-id flags for enforceFeasibility; reallocated, and so cleared, on each growth.
     */
    public boolean[] visitedVariables;
    public final SolverCache cache;
    public boolean dirty = false;
    /**
     * Records every variable handed out by createVariable since the last reset, so reset can
     * return them to the cache pool; numPooledVariables counts the used slots.
     */
    public SystemVariable[] variablePool = new SystemVariable[defaultVariableCount];
    public int numPooledVariables = 0;
    /**
     * Next id to assign; ids start at 1, so slot 0 of indexedVariables stays empty and loops over
     * ids run from 1 to nextVariableId - 1.
     */
    public int nextVariableId;

    public ConstraintSolver() {
        int i = this.rowCapacity;
        this.maxRows = i;
        this.visitedVariables = new boolean[i];
        this.nextVariableId = 1;
        this.numRows = 0;
        this.maxVariables = i;
        this.variablePool = new SystemVariable[defaultVariableCount];
        this.numPooledVariables = 0;
        this.rows = new SolverRow[i];
        this.cache = new SolverCache();
        // Releases every slot of the row table: a non-null row goes back to the row pool while the
        // pool has room, and the slot is nulled; reset ends with the same loop.
        int i2 = 0;
        while (true) {
            SolverRow[] rowArray = this.rows;
            if (i2 >= rowArray.length) {
                break;
            }
            SolverRow row = rowArray[i2];
            if (row != null) {
                ObjectPool pool = this.cache.rowPool;
                int size = pool.size;
                Object[] items = pool.items;
                if (size < items.length) {
                    items[size] = row;
                    size++;
                    pool.size = size;
                }
            }
            this.rows[i2] = null;
            i2++;
        }
        // Both rows are built on this solver's cache, so it must exist first.
        this.objective = new GoalRow(this.cache);
        this.tempRow = new SolverRow(this.cache);
    }

    /**
     * Rounds by adding 0.5 and truncating toward zero: 2.5 gives 3 and 2.4 gives 2, while -2.7
     * gives -2. An anchor without a solver variable yields 0.
     */
    public static int getRoundedValue(LayoutAnchor anchor) {
        SystemVariable variable = anchor.solverVariable;
        if (variable != null) {
            return (int) (variable.computedValue + 0.5f);
        }
        return 0;
    }

    /**
     * Returns a variable of the given kind and records it in variablePool, but assigns no id, so
     * callers must register it in indexedVariables themselves. When the record is full, the shared
     * size doubles; for example, the 1001st variable grows it from 1000 to 2000 slots.
     */
    public final SystemVariable createVariable(SystemVariable.Kind type, String prefix) {
        // take a recycled variable from the cache pool when one is available
        ObjectPool pool = this.cache.variablePool;
        int size = pool.size;
        Object pooled = null;
        if (size > 0) {
            size--;
            Object[] items = pool.items;
            pooled = items[size];
            items[size] = null;
            pool.size = size;
        }
        SystemVariable variable = (SystemVariable) pooled;
        if (variable == null) {
            variable = new SystemVariable(type, prefix);
            variable.kind = type;
        } else {
            variable.reset();
            variable.kind = type;
        }
        int i = this.numPooledVariables;
        int i2 = ConstraintSolver.defaultVariableCount;
        if (i >= this.variablePool.length) {
            ConstraintSolver.defaultVariableCount = i2 * 2;
            this.variablePool = (SystemVariable[]) Arrays.copyOf(this.variablePool, ConstraintSolver.defaultVariableCount);
        }
        SystemVariable[] pooledVariables = this.variablePool;
        int i3 = this.numPooledVariables;
        this.numPooledVariables = i3 + 1;
        pooledVariables[i3] = variable;
        return variable;
    }

    /**
     * Builds one row relating the four variables, with bias choosing the coefficients and the
     * margins the constant, and adds it to the system.
     */
    public final void addCenteringConstraint(SystemVariable v1, SystemVariable v2, int margin1, float bias, SystemVariable v3, SystemVariable v4, int margin2, int strength) {
        SolverRow row = createRow();
        RowVariables variables = row.variables;
        // When v2 and v3 are one variable, the row is v1 + v4 - 2*v2 with no constant, so margins
        // and bias are ignored.
        if (v2 == v3) {
            variables.put(v1, 1.0f);
            variables.put(v4, 1.0f);
            variables.put(v2, -2.0f);
        } else if (bias == 0.5f) {
            variables.put(v1, 1.0f);
            variables.put(v2, -1.0f);
            variables.put(v3, -1.0f);
            variables.put(v4, 1.0f);
            if (margin1 > 0 || margin2 > 0) {
                row.constantValue = (float) ((-margin1) + margin2);
            }
        } else if (bias <= 0.0f) {
            variables.put(v1, -1.0f);
            variables.put(v2, 1.0f);
            row.constantValue = (float) margin1;
        } else if (bias >= 1.0f) {
            variables.put(v3, -1.0f);
            variables.put(v4, 1.0f);
            row.constantValue = (float) margin2;
        } else {
            // Other biases weight the first pair by 1 - bias and the second by bias: bias 0.25
            // with margins 8 and 4 gives coefficients 0.75, -0.75, -0.25, 0.25 and constant -6 + 1
            // = -5.
            float bias2 = 1.0f - bias;
            variables.put(v1, bias2 * 1.0f);
            variables.put(v2, bias2 * -1.0f);
            variables.put(v3, -1.0f * bias);
            variables.put(v4, 1.0f * bias);
            if (margin1 > 0 || margin2 > 0) {
                row.constantValue = (((float) (-margin1)) * bias2) + (((float) margin2) * bias);
            }
        }
        // Strength 6 adds no error variables; any other value lets row.addError attach them before
        // the row is added.
        if (strength != 6) {
            row.addError(this, strength);
        }
        addRow(row);
    }

    /**
     * Inserts a row so that it defines one key variable. A simple definition goes straight into
     * the table. Any other row is rewritten in terms of non-key variables, normalized, and then
     * pivoted, or keyed on a new slack variable when no pivot candidate exists. Rows that end with
     * no key, or with a restricted key and a negative constant, are not stored.
     */
    public final void addRow(SolverRow row) {
        SystemVariable pickedVariable;
        boolean added = false;
        int i = this.numRows;
        int i2 = this.maxVariables;
        // Grows before any index is written, when either the next row slot or the next id would
        // reach capacity.
        if (i + 1 >= i2 || this.nextVariableId + 1 >= this.maxRows) {
            increaseTableSize();
        }
        if (!row.isSimpleDefinition) {
            substituteBasicVariables(row);
            // A row that reduced to zero with no key carries no constraint and is dropped.
            if (row.variable == null && row.constantValue == 0.0f && row.variables.count == 0) {
                return;
            }
            float value = row.constantValue;
            // Makes the constant non-negative by negating it and every coefficient: constant -3
            // with x at 2 becomes 3 with x at -2.
            if (value < 0.0f) {
                row.constantValue = value * -1.0f;
                RowVariables variables = row.variables;
                int tempi2 = variables.head;
                for (int tempj2 = 0; tempi2 != -1 && tempj2 < variables.count; tempj2++) {
                    float[] values = variables.values;
                    values[tempi2] = values[tempi2] * -1.0f;
                    tempi2 = variables.nextIndices[tempi2];
                }
            }
            RowVariables variables2 = row.variables;
            SystemVariable pickedRestricted = null;
            SystemVariable candidateUnrestricted = null;
            float minValue = 0.0f;
            boolean restrictedSealed = false;
            float minValue2 = 0.0f;
            boolean unrestrictedSealed = false;
            int tempi3 = variables2.head;
            int tempj3 = 0;
            // Walks the linked term list; coefficients within 0.001 of zero are set to 0 and their
            // variable is unlinked from this row, so they cannot be picked.
            while (tempi3 != -1 && tempj3 < variables2.count) {
                float f2 = variables2.values[tempi3];
                SystemVariable tempValue = variables2.cache.indexedVariables[variables2.variableIds[tempi3]];
                SolverRow row2 = variables2.row;
                if (f2 < 0.0f) {
                    if (f2 > -0.001f) {
                        variables2.values[tempi3] = 0.0f;
                        tempValue.removeFromRow(row2);
                        f2 = 0.0f;
                    }
                } else if (f2 < 0.001f) {
                    variables2.values[tempi3] = 0.0f;
                    tempValue.removeFromRow(row2);
                    f2 = 0.0f;
                }
                if (f2 != 0.0f) {
                    // Any unrestricted variable beats restricted ones, and restricted ones are
                    // only considered with negative coefficients. Within a group, a smaller
                    // coefficient always replaces the pick; otherwise a variable used in at most
                    // one row replaces a pick that is not.
                    if (tempValue.kind == SystemVariable.Kind.UNRESTRICTED) {
                        if (candidateUnrestricted == null) {
                            candidateUnrestricted = tempValue;
                            minValue2 = f2;
                            unrestrictedSealed = tempValue.usageInRowCount <= 1;
                        } else if (minValue2 > f2) {
                            candidateUnrestricted = tempValue;
                            minValue2 = f2;
                            unrestrictedSealed = tempValue.usageInRowCount <= 1;
                        } else if (!unrestrictedSealed && tempValue.usageInRowCount <= 1) {
                            candidateUnrestricted = tempValue;
                            minValue2 = f2;
                            unrestrictedSealed = true;
                        }
                    } else if (candidateUnrestricted == null && f2 < 0.0f) {
                        if (pickedRestricted == null) {
                            pickedRestricted = tempValue;
                            minValue = f2;
                            restrictedSealed = tempValue.usageInRowCount <= 1;
                        } else if (minValue > f2) {
                            pickedRestricted = tempValue;
                            minValue = f2;
                            restrictedSealed = tempValue.usageInRowCount <= 1;
                        } else if (!restrictedSealed && tempValue.usageInRowCount <= 1) {
                            pickedRestricted = tempValue;
                            minValue = f2;
                            restrictedSealed = true;
                        }
                    }
                }
                tempi3 = variables2.nextIndices[tempi3];
                tempj3++;
            }
            if (candidateUnrestricted != null) {
                pickedVariable = candidateUnrestricted;
            } else {
                pickedVariable = pickedRestricted;
            }
            // With no candidate, the row is keyed on a fresh slack variable instead of being
            // pivoted, and added records that the row is stored on that path.
            if (pickedVariable == null) {
                added = true;
            } else {
                row.pivot(pickedVariable);
            }
            // Pivoting away every term leaves a plain key = constant definition.
            if (row.variables.count == 0) {
                row.isSimpleDefinition = true;
            }
            if (added) {
                if (this.nextVariableId + 1 >= this.maxRows) {
                    increaseTableSize();
                }
                // The slack gets the next id and the row is stored right away, so
                // enforceFeasibility can pivot it.
                SystemVariable slack = createVariable(SystemVariable.Kind.SLACK, null);
                int tempi4 = this.variableCount + 1;
                this.variableCount = tempi4;
                this.nextVariableId++;
                slack.id = tempi4;
                this.cache.indexedVariables[tempi4] = slack;
                row.variable = slack;
                addRowToTable(row);
                // Copies the row's terms into the scratch row, position by position, and uses that
                // copy as the goal for enforceFeasibility.
                SolverRow tempRow2 = this.tempRow;
                tempRow2.getClass();
                tempRow2.variable = null;
                tempRow2.variables.clear();
                RowVariables variables3 = row.variables;
                int tempi5 = 0;
                while (tempi5 < variables3.count) {
                    SystemVariable variable = variables3.getVariable(tempi5);
                    // Reads the coefficient of the term at position tempi5 by walking that many
                    // links from the head.
                    int tempi6 = variables3.head;
                    int tempj4 = 0;
                    float fj = 0.0f;
                    while (true) {
                        if (tempi6 == -1 || tempj4 >= variables3.count) {
                            break;
                        } else if (tempj4 == tempi5) {
                            fj = variables3.values[tempi6];
                            break;
                        } else {
                            tempi6 = variables3.nextIndices[tempi6];
                            tempj4++;
                        }
                    }
                    tempRow2.variables.add(variable, fj, true);
                    tempi5++;
                }
                enforceFeasibility(tempRow2);
                // If pivoting left the slack with no defining row, the row moves to another
                // candidate key if it is still keyed on the slack, and its references are
                // refreshed. numRows then drops by one, so the last slot, where addRowToTable put
                // this row, is no longer counted.
                if (slack.definitionId == -1) {
                    if (row.variable == slack) {
                        SystemVariable newBasicVariable = variables3.getPivotCandidate(null, slack);
                        if (newBasicVariable != null) {
                            row.pivot(newBasicVariable);
                        }
                    }
                    if (!row.isSimpleDefinition) {
                        row.variable.updateReferences(row);
                    }
                    this.numRows--;
                }
            }
            // a row without a usable key variable is not kept
            SystemVariable keyVariable = row.variable;
            if (keyVariable == null || (keyVariable.kind != SystemVariable.Kind.UNRESTRICTED && row.constantValue < 0.0f)) {
                return;
            }
        }
        // Rows on the slack path were already stored by addRowToTable above; this stores every
        // other row that passed the checks.
        if (!added) {
            addRowToTable(row);
        }
    }

    /**
     * Fixes a variable to a value. If the variable already defines a row, a row that is or can
     * become a simple definition takes the value as its constant; otherwise a new row ties the
     * variable to the value. An undefined variable gets a new simple-definition row, with its
     * computedValue set at once.
     */
    public final void addConstant(SystemVariable variable, int value) {
        if (variable.definitionId != -1) {
            SolverRow row0 = this.rows[variable.definitionId];
            if (row0.isSimpleDefinition) {
                row0.constantValue = (float) value;
            } else if (row0.variables.count == 0) {
                row0.isSimpleDefinition = true;
                row0.constantValue = (float) value;
            } else {
                SolverRow newRow = createRow();
                // Keeps the constant non-negative: value -5 gives constant 5 with the variable at
                // +1, and value 5 gives constant 5 with it at -1.
                if (value < 0) {
                    newRow.constantValue = (float) (value * -1);
                    newRow.variables.put(variable, 1.0f);
                } else {
                    newRow.constantValue = (float) value;
                    newRow.variables.put(variable, -1.0f);
                }
                addRow(newRow);
            }
        } else {
            SolverRow row2 = createRow();
            row2.variable = variable;
            float value2 = (float) value;
            row2.constantValue = value2;
            variable.computedValue = value2;
            row2.isSimpleDefinition = true;
            addRow(row2);
        }
    }

    public final void addLessThanOrEqual(SystemVariable a, SystemVariable b, int margin, int strength) {
        SolverRow row = createRow();
        boolean negated = false;
        int marginC = margin;
        // A negative margin is made positive and the coefficient signs swap. Margin -4 gives
        // constant 4 with a at +1 and b at -1; margin 4 gives constant 4 with a at -1 and b at +1.
        // Margin 0 leaves the constant at 0 and uses the second form.
        if (marginC != 0) {
            if (marginC < 0) {
                marginC *= -1;
                negated = true;
            }
            row.constantValue = (float) marginC;
        }
        if (negated) {
            row.variables.put(a, 1.0f);
            row.variables.put(b, -1.0f);
        } else {
            row.variables.put(a, -1.0f);
            row.variables.put(b, 1.0f);
        }
        // Strength 6 again skips addError.
        if (strength != 6) {
            row.addError(this, strength);
        }
        addRow(row);
    }

    /**
     * Builds a row through createLowerRow with a new slack of strength 0 and C as the constant.
     * Unless D is 6, an error variable of strength D joins the row with the negated slack
     * coefficient cut to an int: slack 1.0 gives -1, while 0.5 gives -0.5, which truncates to 0.
     */
    public final void addLowerRatio(SystemVariable A, SystemVariable B, int C, int D) {
        SolverRow row = createRow();
        SystemVariable slack = createSlackVariable();
        slack.strength = 0;
        row.createLowerRow(A, B, slack, (float) C);
        if (D != 6) {
            int errorCoefficient = (int) (row.variables.get(slack) * -1.0f);
            row.variables.put(createErrorVariable(D, null), (float) errorCoefficient);
        }
        addRow(row);
    }

    /**
     * Mirrors addLowerRatio, using createGreaterRow.
     */
    public final void addGreaterRatio(SystemVariable A, SystemVariable B, int C, int D) {
        SolverRow row = createRow();
        SystemVariable slack = createSlackVariable();
        slack.strength = 0;
        row.createGreaterRow(A, B, slack, (float) C);
        if (D != 6) {
            int errorCoefficient = (int) (row.variables.get(slack) * -1.0f);
            row.variables.put(createErrorVariable(D, null), (float) errorCoefficient);
        }
        addRow(row);
    }

    /**
     * Stores the row at slot numRows and makes its key, which must be set, point back there. A row
     * still sitting in that slot, such as one left uncounted by addRow's slack path, goes back to
     * the row pool first if the pool has room.
     */
    public final void addRowToTable(SolverRow row) {
        SolverRow[] rowArray = this.rows;
        int i = this.numRows;
        SolverRow oldRow = rowArray[i];
        if (oldRow != null) {
            ObjectPool pool = this.cache.rowPool;
            int size = pool.size;
            Object[] items = pool.items;
            if (size < items.length) {
                items[size] = oldRow;
                size++;
                pool.size = size;
            }
        }
        SolverRow[] rowArray2 = this.rows;
        int i2 = this.numRows;
        rowArray2[i2] = row;
        row.variable.definitionId = i2;
        int i3 = i2 + 1;
        this.numRows = i3;
        row.variable.updateReferences(row);
    }

    /**
     * Growth comes first because the new id indexes indexedVariables. Unlike createSlackVariable,
     * the variable is also registered with the objective row.
     */
    public final SystemVariable createErrorVariable(int strength, String prefix) {
        if (this.nextVariableId + 1 >= this.maxRows) {
            increaseTableSize();
        }
        SystemVariable variable = createVariable(SystemVariable.Kind.ERROR, prefix);
        int i = this.variableCount + 1;
        this.variableCount = i;
        this.nextVariableId++;
        variable.id = i;
        variable.strength = strength;
        this.cache.indexedVariables[i] = variable;
        this.objective.addErrorVariable(variable);
        return variable;
    }

    /**
     * Returns the anchor's solver variable, creating it when missing. It registers the variable as
     * unrestricted under a new id when its id is unset or beyond variableCount, or when its slot
     * is empty, as after reset. A variable that already had an id is reset first. Null and objects
     * other than LayoutAnchor yield null.
     */
    public final SystemVariable addSolverVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        if (this.nextVariableId + 1 >= this.maxRows) {
            increaseTableSize();
        }
        if (anchor instanceof LayoutAnchor) {
            LayoutAnchor toDoAnchor = (LayoutAnchor) anchor;
            SystemVariable variable = toDoAnchor.solverVariable;
            if (variable == null) {
                toDoAnchor.resetSolverVariable();
                variable = toDoAnchor.solverVariable;
            }
            if (variable.id == -1 || variable.id > this.variableCount || this.cache.indexedVariables[variable.id] == null) {
                if (variable.id != -1) {
                    variable.reset();
                }
                int i = this.variableCount + 1;
                this.variableCount = i;
                this.nextVariableId++;
                variable.id = i;
                variable.kind = SystemVariable.Kind.UNRESTRICTED;
                this.cache.indexedVariables[i] = variable;
            }
            return variable;
        }
        return null;
    }

    public final SolverRow createRow() {
        // take a recycled row from the cache pool when one is available
        ObjectPool pool = this.cache.rowPool;
        int size = pool.size;
        Object pooled;
        if (size > 0) {
            size--;
            Object[] items = pool.items;
            pooled = items[size];
            items[size] = null;
            pool.size = size;
        } else {
            pooled = null;
        }
        SolverRow row = (SolverRow) pooled;
        if (row == null) {
            return new SolverRow(this.cache);
        }
        // A recycled row is cleared of key, terms, constant and simple flag, so nothing carries
        // over from its previous use.
        row.variable = null;
        row.variables.clear();
        row.constantValue = 0.0f;
        row.isSimpleDefinition = false;
        return row;
    }

    /**
     * Same registration as createErrorVariable, but the slack is not added to the objective row.
     */
    public final SystemVariable createSlackVariable() {
        if (this.nextVariableId + 1 >= this.maxRows) {
            increaseTableSize();
        }
        SystemVariable variable = createVariable(SystemVariable.Kind.SLACK, null);
        int i = this.variableCount + 1;
        this.variableCount = i;
        this.nextVariableId++;
        variable.id = i;
        this.cache.indexedVariables[i] = variable;
        return variable;
    }

    /**
     * Doubles capacity, for example from 32 to 64, copying rows and indexedVariables into the
     * larger size. visitedVariables is reallocated empty; enforceFeasibility clears the flags at
     * its start anyway.
     */
    public final void increaseTableSize() {
        int i = this.rowCapacity * 2;
        this.rowCapacity = i;
        this.rows = (SolverRow[]) Arrays.copyOf(this.rows, i);
        this.cache.indexedVariables = (SystemVariable[]) Arrays.copyOf(this.cache.indexedVariables, this.rowCapacity);
        int i2 = this.rowCapacity;
        this.visitedVariables = new boolean[i2];
        this.maxRows = i2;
        this.maxVariables = i2;
    }

    /**
     * Solves for the goal row. It substitutes key variables into the goal and, if any restricted
     * key has a negative constant, repeatedly pivots one such row. It then runs enforceFeasibility
     * on the goal and finally copies each row's constant into its key's computedValue.
     */
    public final void minimize(GoalRow goalRow) {
        substituteBasicVariables(goalRow);
        int rowIndex = 0;
        boolean infeasibleRows = false;
        while (true) {
            if (rowIndex >= this.numRows) {
                break;
            } else if (this.rows[rowIndex].variable.kind != SystemVariable.Kind.UNRESTRICTED && this.rows[rowIndex].constantValue < 0.0f) {
                infeasibleRows = true;
                break;
            } else {
                rowIndex++;
            }
        }
        if (infeasibleRows) {
            boolean done = false;
            int tempi = 0;
            while (!done) {
                tempi++;
                int pivotCandidate = -1;
                int bestCandidate = -1;
                float bestAmount = Float.MAX_VALUE;
                int strength = 0;
                // For each infeasible non-simple row and each id with a positive coefficient, the
                // ratios strengthVector[s] / a_j are compared over the 7 strength levels. A higher
                // level always takes over, and at the same level a smaller ratio does; the level
                // carries across rows within one pass.
                for (int tempj = 0; tempj < this.numRows; tempj++) {
                    SolverRow row = this.rows[tempj];
                    if (row.variable.kind != SystemVariable.Kind.UNRESTRICTED && !row.isSimpleDefinition && row.constantValue < 0.0f) {
                        for (int k = 1; k < this.nextVariableId; k++) {
                            SystemVariable candidate = this.cache.indexedVariables[k];
                            float a_j = row.variables.get(candidate);
                            if (!(a_j <= 0.0f)) {
                                for (int strengthIndex = 0; strengthIndex < 7; strengthIndex++) {
                                    float amount = candidate.strengthVector[strengthIndex] / a_j;
                                    if (amount < bestAmount && strengthIndex == strength || strengthIndex > strength) {
                                        strength = strengthIndex;
                                        bestAmount = amount;
                                        pivotCandidate = tempj;
                                        bestCandidate = k;
                                    }
                                }
                            }
                        }
                    }
                }
                // Pivots the chosen row onto the chosen variable, clearing the old key's
                // definitionId and pointing the new key at the row.
                if (pivotCandidate != -1) {
                    SolverRow pivotRow = this.rows[pivotCandidate];
                    pivotRow.variable.definitionId = -1;
                    pivotRow.pivot(this.cache.indexedVariables[bestCandidate]);
                    pivotRow.variable.definitionId = pivotCandidate;
                    pivotRow.variable.updateReferences(pivotRow);
                } else {
                    done = true;
                }
                // Caps the passes at just over half the id count: with nextVariableId 21, the loop
                // stops after pass 11.
                if (tempi > this.nextVariableId / 2) {
                    done = true;
                }
            }
        }
        enforceFeasibility(goalRow);
        // Every row's constant is now its key's solution value.
        for (int i = 0; i < this.numRows; i++) {
            SolverRow row2 = this.rows[i];
            row2.variable.computedValue = row2.constantValue;
        }
    }

    /**
     * Pivots rows to improve the given goal row until no entering variable or leaving row is
     * found. The goal's key and every variable already entered are marked visited and never enter
     * again. At most 2 * nextVariableId - 1 passes run, for example 19 when nextVariableId is 10.
     */
    public final void enforceFeasibility(SolverRow goalRow) {
        for (int i = 0; i < this.nextVariableId; i++) {
            this.visitedVariables[i] = false;
        }
        boolean done = false;
        int tempi = 0;
        while (!done) {
            tempi++;
            if (tempi >= this.nextVariableId * 2) {
                return;
            }
            SystemVariable goalVariable = goalRow.variable;
            if (goalVariable != null) {
                this.visitedVariables[goalVariable.id] = true;
            }
            SystemVariable enteringVariable = goalRow.variables.getPivotCandidate(this.visitedVariables, null);
            if (enteringVariable != null) {
                boolean[] visited = this.visitedVariables;
                int i2 = enteringVariable.id;
                // Meeting an already-visited entering variable ends the loop, which stops it
                // cycling.
                if (visited[i2]) {
                    return;
                }
                visited[i2] = true;
            }
            if (enteringVariable != null) {
                int swapRow = -1;
                float swapAmount = Float.MAX_VALUE;
                // Ratio test over restricted, non-simple rows that hold the entering variable with
                // a negative coefficient: the smallest -constant / a_j picks the row. Constants 6
                // and 4 with coefficients -2 and -1 give 3 and 4, so the first row is pivoted.
                for (int tempi2 = 0; tempi2 < this.numRows; tempi2++) {
                    SolverRow current = this.rows[tempi2];
                    if (current.variable.kind != SystemVariable.Kind.UNRESTRICTED && !current.isSimpleDefinition) {
                        RowVariables variables = current.variables;
                        boolean containsVariable = false;
                        int tempj = variables.head;
                        for (int visitedCount = 0; tempj != -1 && visitedCount < variables.count; tempj = variables.nextIndices[tempj], visitedCount++) {
                            if (variables.variableIds[tempj] == enteringVariable.id) {
                                containsVariable = true;
                                break;
                            }
                        }
                        if (containsVariable) {
                            float a_j = variables.get(enteringVariable);
                            if (a_j < 0.0f) {
                                float amount = (-current.constantValue) / a_j;
                                if (amount < swapAmount) {
                                    swapAmount = amount;
                                    swapRow = tempi2;
                                }
                            }
                        }
                    }
                }
                // The old key loses its definitionId before the pivot, and the entering variable
                // takes the row's index after it.
                if (swapRow > -1) {
                    SolverRow pivotRow = this.rows[swapRow];
                    pivotRow.variable.definitionId = -1;
                    pivotRow.pivot(enteringVariable);
                    pivotRow.variable.definitionId = swapRow;
                    pivotRow.variable.updateReferences(pivotRow);
                    continue;
                }
            }
            // Reached when no variable enters or no row qualifies.
            done = true;
        }
    }

    /**
     * Returns the solver to its empty state. Variables are reset and returned to the cache pool,
     * and ids restart at 1. The objective row is emptied, and every row in the table goes back to
     * the row pool with its slot nulled.
     */
    public final void reset() {
        int numAllocated = 0;
        while (true) {
            SystemVariable[] indexed = this.cache.indexedVariables;
            if (numAllocated >= indexed.length) {
                break;
            }
            SystemVariable variable = indexed[numAllocated];
            if (variable != null) {
                variable.reset();
            }
            numAllocated++;
        }
        SystemVariable[] pooledVariables = this.variablePool;
        int count = this.numPooledVariables;
        ObjectPool pool = this.cache.variablePool;
        pool.getClass();
        // Clamps count to the record's length; variables beyond the pool's free room are not kept.
        if (count > pooledVariables.length) {
            count = pooledVariables.length;
        }
        for (int i = 0; i < count; i++) {
            SystemVariable variable = pooledVariables[i];
            int size = pool.size;
            Object[] items = pool.items;
            if (size < items.length) {
                items[size] = variable;
                size++;
                pool.size = size;
            }
        }
        this.numPooledVariables = 0;
        // With indexedVariables cleared, addSolverVariable re-registers any anchor variable it is
        // given later.
        Arrays.fill(this.cache.indexedVariables, (Object) null);
        this.variableCount = 0;
        SolverRow goal = this.objective;
        goal.variables.clear();
        goal.variable = null;
        goal.constantValue = 0.0f;
        this.nextVariableId = 1;
        for (int i2 = 0; i2 < this.numRows; i2++) {
            this.rows[i2].getClass();
        }
        int i3 = 0;
        while (true) {
            SolverRow[] rowArray = this.rows;
            if (i3 >= rowArray.length) {
                this.numRows = 0;
                return;
            }
            SolverRow row = rowArray[i3];
            if (row != null) {
                ObjectPool rowPool = this.cache.rowPool;
                int size = rowPool.size;
                Object[] items = rowPool.items;
                if (size < items.length) {
                    items[size] = row;
                    size++;
                    rowPool.size = size;
                }
            }
            this.rows[i3] = null;
            i3++;
        }
    }

    /**
     * Rewrites the goal row so it mentions no key variable. Each term whose variable defines a row
     * is removed and replaced by that row's terms scaled by its coefficient, plus the coefficient
     * times the row constant. For x at 2, defined by a row with constant 3 and y at -1, the goal
     * gains y at -2 and 6 in its constant. Does nothing while the table is empty.
     */
    public final void substituteBasicVariables(SolverRow goalRow) {
        if (this.numRows > 0) {
            RowVariables variables = goalRow.variables;
            int tempi = variables.head;
            restart:
            while (true) {
                int tempj = 0;
                for (; tempi != -1 && tempj < variables.count; tempi = variables.nextIndices[tempi], tempj++) {
                    SolverCache variablesCache = variables.cache;
                    SystemVariable variable = variablesCache.indexedVariables[variables.variableIds[tempi]];
                    if (variable.definitionId != -1) {
                        float a_i = variables.values[tempi];
                        variables.remove(variable, true);
                        SolverRow row = this.rows[variable.definitionId];
                        // A simple definition contributes only its constant.
                        if (!row.isSimpleDefinition) {
                            RowVariables variables2 = row.variables;
                            int substituted = 0;
                            for (int tempRow = variables2.head; tempRow != -1 && substituted < variables2.count; tempRow = variables2.nextIndices[tempRow], substituted++) {
                                variables.add(variablesCache.indexedVariables[variables2.variableIds[tempRow]], variables2.values[tempRow] * a_i, true);
                            }
                        }
                        goalRow.constantValue += a_i * row.constantValue;
                        row.variable.removeFromRow(goalRow);
                        // Removing and adding terms changes the list, so the scan restarts from
                        // its head after each substitution.
                        tempi = variables.head;
                        continue restart;
                    }
                }
                // A goal left with no terms becomes a simple definition.
                if (goalRow.variables.count == 0) {
                    goalRow.isSimpleDefinition = true;
                }
                return;
            }
        }
    }
}
