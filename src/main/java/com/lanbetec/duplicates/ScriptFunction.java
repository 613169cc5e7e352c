/*
 * Represents a user-defined script function that keeps its parameter names, its body statements
 * and the scope it closes over. A call creates a child of the closure scope and binds each
 * parameter to its evaluated argument or to UNDEFINED. It then evaluates the statements in order
 * until one yields a ReturnValue. copy makes a new instance with its own lists that shares the
 * same closure scope.
 */
package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

public final class ScriptFunction extends BaseFunction implements Invocable {
    public final List argNames;
    public final List bodyStatements;
    public Scope closure;

    public ScriptFunction(String name, List argNames2, List bodyStatements2, Scope closure2) {
        super(name);
        this.argNames = new ArrayList();
        this.closure = closure2;
        if (!argNames2.isEmpty()) {
            for (ScriptValue arg : (List<ScriptValue>) argNames2) {
                // Parameter names arrive as ScriptValues and are stored as plain strings.
                this.argNames.add(arg.getString());
            }
        }
        // The body is copied into a new list, so later changes to the caller's list do not affect
        // this function.
        this.bodyStatements = new ArrayList(bodyStatements2);
    }

    public ScriptFunction(ScriptFunction other) {
        super(other.name);
        this.argNames = new ArrayList(other.argNames.size());
        this.argNames.addAll(other.argNames);
        this.bodyStatements = new ArrayList(other.bodyStatements.size());
        this.bodyStatements.addAll(other.bodyStatements);
        // The closure is shared, not copied, so a copy sees the same enclosing variables as the
        // original.
        this.closure = other.closure;
    }

    @Override
    public final ScriptValue call(Scope context, List list) {
        ScriptValue value;
        Scope closureContext = this.closure.createChild();
        for (int i = 0; i < this.argNames.size(); i++) {
            if (i < list.size()) {
                // Arguments are evaluated in the caller's scope, not the new one. Arguments beyond
                // the parameter count are never evaluated. Example: parameters (a, b) with one
                // argument bind a to that argument's value and b to UNDEFINED.
                closureContext.declare((String) this.argNames.get(i), context.evaluate((ScriptValue) list.get(i)));
            } else {
                closureContext.declare((String) this.argNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue statement : (List<ScriptValue>) this.bodyStatements) {
            ScriptValue result = closureContext.evaluate(statement);
            if (result instanceof ControlValue) {
                value = result;
            } else {
                value = result;
            }
            // Only a ReturnValue stops the loop and yields its inner value; when the body ends
            // without one, the call returns UNDEFINED.
            if (value instanceof ReturnValue) {
                return ((ReturnValue) value).value;
            }
        }
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new ScriptFunction(this);
    }
}
