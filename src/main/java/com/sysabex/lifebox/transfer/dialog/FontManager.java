/*
 * Loads the nine Sysabex Satura typefaces from app assets and keeps them in fields. Each
 * construction reads all nine files, so reusing one instance avoids reading them again. The
 * getters return the same Typeface objects every time.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontManager {

    /**
     * Each field is assigned once in the constructor and not changed afterward.
     */
    private Typeface boldTypeface;
    private Typeface boldItalicTypeface;
    private Typeface demiTypeface;
    private Typeface demiItalicTypeface;
    private Typeface italicTypeface;
    private Typeface lightTypeface;
    private Typeface mediumTypeface;
    private Typeface mediumItalicTypeface;
    private Typeface regularTypeface;


    /**
     * All nine typefaces load from assets as soon as this object is built. A missing font file
     * throws here, not at first use. Only the bold, demi, light and regular typefaces have getters.
     */
    public FontManager(AssetManager assetManager ){
        boldTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaBol.ttf");
        boldItalicTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaBolIta.ttf");
        demiTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaDemi.ttf");
        demiItalicTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaDemiIta.ttf");
        italicTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaIta.ttf");
        lightTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaLig.ttf");
        mediumTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaMed.ttf");
        mediumItalicTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaMedIta.ttf");
        regularTypeface = Typeface.createFromAsset(assetManager,"fonts/SysabexSaturaReg.ttf");
    }

    /**
     * Typeface.createFromAsset throws rather than returning null, so each getter returns a
     * non-null typeface.
     */
    public Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public Typeface getDemiTypeface() {
        return demiTypeface;
    }

    public Typeface getLightTypeface() {
        return lightTypeface;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

}
