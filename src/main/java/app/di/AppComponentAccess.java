/*
 * Has only a private constructor, so no other class can create one.
 */
package app.di;

/**
 * Marks the constructors that only the graph itself calls; it carries nothing.
 */
public final class AppComponentAccess {
    private AppComponentAccess() {}
}
