package app.core;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

import rxc.internal.operators.CryptoBox;

public class DrawableLoader {
    public static Drawable load(InputStream inputStream) {
        return Drawable.createFromStream(inputStream, CryptoBox.decrypt("3577B6E635644962CAD4AD27EFB65A2D"));
    }
}
