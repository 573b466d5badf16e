/*
 * Empty final class with no fields, methods or constructor.
 */
package ru.torvinor;

public final class App_ComponentTreeDeps {
}
