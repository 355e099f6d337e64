/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmebex.core.view;

public final class ViewConstants {
}
