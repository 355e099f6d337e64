/*
 * Holds two non-final static int ids, and the private constructor blocks instances.
 */
package com.pelmebex.core;

public final class R$xml {
    public static int file_provider_paths = 2131951616;
    public static int web_files_public = 2131951621;

    private R$xml() {
    }
}
