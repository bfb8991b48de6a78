package com.jrummyapps.android.svg;

/**
 * Contains field definitions for the AnimatedSvgView XML attributes.
 */
public final class AnimatedSvgViewStyleable {

    /**
     * Attribute ids that can be used for a AnimatedSvgView.
     */
    public static final int[] AnimatedSvgView = new int[]{
        2130772014, // animatedSvgImageSizeX
        2130772015, // animatedSvgImageSizeY
        2130772016, // animatedSvgTraceTime
        2130772017, // animatedSvgTraceTimePerGlyph
        2130772018, // animatedSvgFillStart
        2130772019, // animatedSvgFillTime
        2130772020, // animatedSvgGlyphStrings
        2130772021, // animatedSvgTraceColors
        2130772022, // animatedSvgTraceResidueColors
        2130772023  // animatedSvgFillColors
    };

    /** Index of the {@code animatedSvgFillColors} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgFillColors = 9;

    /** Index of the {@code animatedSvgFillStart} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgFillStart = 4;

    /** Index of the {@code animatedSvgFillTime} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgFillTime = 5;

    /** Index of the {@code animatedSvgGlyphStrings} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgGlyphStrings = 6;

    /** Index of the {@code animatedSvgImageSizeX} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgImageSizeX = 0;

    /** Index of the {@code animatedSvgImageSizeY} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgImageSizeY = 1;

    /** Index of the {@code animatedSvgTraceColors} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgTraceColors = 7;

    /** Index of the {@code animatedSvgTraceResidueColors} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgTraceResidueColors = 8;

    /** Index of the {@code animatedSvgTraceTime} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgTraceTime = 2;

    /** Index of the {@code animatedSvgTraceTimePerGlyph} attribute in {@link #AnimatedSvgView}. */
    public static final int AnimatedSvgView_animatedSvgTraceTimePerGlyph = 3;
}
