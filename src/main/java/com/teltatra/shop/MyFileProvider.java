/*
 * Adds nothing to FileProvider; it is a distinct class to register as a provider.
 */
package com.teltatra.shop;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
