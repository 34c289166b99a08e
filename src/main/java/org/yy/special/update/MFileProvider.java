/*
 * FileProvider subclass from AndroidX that adds no behaviour of its own.
 */
package org.yy.special.update;

import androidx.core.content.FileProvider;

public class MFileProvider extends FileProvider {
}
