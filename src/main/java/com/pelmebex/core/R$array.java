/*
 * Holds two array resource IDs, 0x7f030000 and 0x7f030001.
 */
package com.pelmebex.core;

public final class R$array {

    private R$array() {
    }

    public static int help_items = 2130903040;
    public static int report_issue_name = 2130903041;
}
