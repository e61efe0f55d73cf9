package com.gallador.progresiopandeglang.menuinbox;

import androidx.core.content.FileProvider;

// FileProvider is an implementation of ContentProvider that has a few specialized simplifications and improvements over a generic ContentProvider. FileProvider is not intended to be used directly by applications. However, applications that want to customize FileProvider should reference this class directly in the "android:name" property of the <provider> element in their manifest.
public class GenericFileProvider extends FileProvider {
}
