/*
 * Composable helpers for surfaces. Each surface function first resolves the parameters the caller
 * left out, using bits in a defaults mask. It then provides a content colour and an accumulated
 * elevation to its descendants, and finally composes a surface-content lambda. The three surface
 * functions differ in how they respond to input: plain, selectable and clickable. The selectable
 * and clickable ones remember an InteractionTracker when the caller gives none. borderModifier
 * builds the shadow, border, background and clip chain, and surfaceColorAtElevation tints the
 * palette's surface colour more strongly as elevation rises.
 */
package unnamed;

public abstract class ContainerKt {
    /**
     * Composition-local key for the elevation that enclosing surfaces have built up; its default
     * comes from DefaultFactory(25).
     */
    public static final LocalKey defaultStyle;

    static {
        DefaultFactory defaultFactory = new DefaultFactory(25);
        defaultStyle = new LocalKey(0, defaultFactory);
    }

    public static final void surfaceWithLayout(UiModifier modifier, OutlineShape shape, long color, long contentColor, float tonalElevation, float shadowElevation, ComposableContent content, UiComposer composer, int changed, int defaults) {
        // Each bit of defaults marks an omitted parameter: 1 modifier, 2 shape, 4 colour, 8
        // content colour, 16 tonal elevation, 32 shadow elevation. For example, defaults 12 uses
        // the palette surface colour and the content colour derived from it.
        UiModifier resolvedModifier = (defaults & 1) != 0 ? EmptyModifier.INSTANCE : modifier;
        OutlineShape resolvedShape = (defaults & 2) != 0 ? GeometryDefaults.DEFAULT_SHAPE : shape;
        long resolvedColor;
        if ((defaults & 4) != 0) {
            resolvedColor = ((ColorPalette) composer.current(PaletteLocals.LOCAL_PALETTE)).surface;
        } else {
            resolvedColor = color;
        }
        long resolvedContentColor;
        if ((defaults & 8) != 0) {
            // The default content colour is derived from resolvedColor, so the colour has to be
            // resolved first.
            resolvedContentColor = PaletteLocals.contentColorFor(resolvedColor, composer);
        } else {
            resolvedContentColor = contentColor;
        }
        float resolvedTonalElevation = (defaults & 16) != 0 ? 0.0f : tonalElevation;
        float resolvedShadowElevation;
        if ((defaults & 32) != 0) {
            resolvedShadowElevation = 0.0f;
        } else {
            resolvedShadowElevation = shadowElevation;
        }
        LocalBinding[] bindings = new LocalBinding[2];
        LocalKey elevationKey = defaultStyle;
        // Elevation adds up through nesting. If an enclosing surface provides 2 and this one adds
        // 3, its content and any nested surface read 5.
        float elevation = ((DpValue) composer.current(elevationKey)).value + resolvedTonalElevation;
        ColorValue contentColorValue = new ColorValue(resolvedContentColor);
        bindings[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(contentColorValue);
        bindings[1] = elevationKey.provides(new DpValue(elevation));
        // The total elevation, not just this surface's tonal part, goes to both the provided local
        // and the content lambda.
        UiFunctions.provideLocals(bindings, ComposeFunctions.composableLambda(421772006, new SurfaceContent(resolvedModifier, resolvedShape, resolvedColor, elevation, null, resolvedShadowElevation, content), composer), composer, 56);
    }

    public static final void interactiveSurface(boolean selected, ActionCallback onClick, UiModifier modifier, boolean enabled, OutlineShape shape, long color, float shadowElevation, Border border, InteractionTracker interactionTracker, ComposableContent content, UiComposer composer, int changed, int defaults) {
        // Here the bits are 8 enabled, 256 shadow elevation, 512 border and 1024 interaction
        // tracker. Modifier, shape and colour are used as passed, and the content colour is always
        // derived from color.
        boolean resolvedEnabled = (defaults & 8) != 0 ? true : enabled;
        long resolvedContentColor = PaletteLocals.contentColorFor(color, composer);
        float resolvedShadowElevation = (defaults & 256) != 0 ? 0.0f : shadowElevation;
        Border resolvedBorder = (defaults & 512) != 0 ? null : border;
        InteractionTracker tracker = (defaults & 1024) != 0 ? null : interactionTracker;
        // The tracker is remembered inside its own group, so the same instance survives
        // recomposition. The other branch opens a group under a different key, which keeps the
        // slot layouts of the two cases apart.
        if (tracker == null) {
            composer.startGroup(1528143336);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = new InteractionTracker();
                composer.updateRememberedValue(remembered);
            }
            tracker = (InteractionTracker) remembered;
        } else {
            composer.startGroup(-227800369);
        }
        // Closes whichever group the branch above opened.
        composer.endGroup(false);
        LocalBinding[] bindings = new LocalBinding[2];
        LocalKey elevationKey = defaultStyle;
        // Nothing is added here, so descendants see the same elevation as the enclosing surface.
        float elevation = ((DpValue) composer.current(elevationKey)).value + 0.0f;
        ColorValue contentColorValue = new ColorValue(resolvedContentColor);
        bindings[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(contentColorValue);
        bindings[1] = elevationKey.provides(new DpValue(elevation));
        UiFunctions.provideLocals(bindings, ComposeFunctions.composableLambda(1508735219, new InteractiveSurfaceContent(modifier, shape, color, elevation, resolvedBorder, selected, tracker, resolvedEnabled, onClick, resolvedShadowElevation, content), composer), composer, 56);
    }

    public static final void surfaceWithSource(ActionCallback onClick, UiModifier modifier, boolean enabled, OutlineShape shape, long color, long contentColor, float tonalElevation, float shadowElevation, Border border, InteractionTracker interactionTracker, ComposableContent content, UiComposer composer, int changed, int defaults) {
        // Here the bits are 4 enabled (defaulting to true), 32 content colour, 64 tonal elevation
        // and 256 border. Shadow elevation is always used as passed.
        boolean resolvedEnabled = (defaults & 4) != 0 || enabled;
        if ((defaults & 32) != 0) {
            contentColor = PaletteLocals.contentColorFor(color, composer);
        }
        long resolvedContentColor = contentColor;
        float resolvedTonalElevation = (defaults & 64) == 0 ? tonalElevation : 0.0f;
        Border resolvedBorder = (defaults & 256) != 0 ? null : border;
        InteractionTracker tracker;
        // Unlike interactiveSurface, the choice depends only on whether a tracker was passed, not
        // on a bit in defaults.
        if (interactionTracker == null) {
            composer.startGroup(-1701037204);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = new InteractionTracker();
                composer.updateRememberedValue(remembered);
            }
            tracker = (InteractionTracker) remembered;
            composer.endGroup(false);
        } else {
            composer.startGroup(2023337163);
            composer.endGroup(false);
            tracker = interactionTracker;
        }
        LocalBinding[] bindings = new LocalBinding[2];
        LocalKey elevationKey = defaultStyle;
        float elevation = ((DpValue) composer.current(elevationKey)).value + resolvedTonalElevation;
        ColorValue contentColorValue = new ColorValue(resolvedContentColor);
        bindings[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(contentColorValue);
        bindings[1] = elevationKey.provides(new DpValue(elevation));
        UiFunctions.provideLocals(bindings, ComposeFunctions.composableLambda(849208527, new ClickableSurfaceContent(modifier, shape, color, elevation, resolvedBorder, tracker, resolvedEnabled, onClick, shadowElevation, content), composer), composer, 56);
    }

    public static final UiModifier borderModifier(UiModifier modifier, OutlineShape shape, long color, Border border, float shadowElevation) {
        UiModifier extra = EmptyModifier.INSTANCE;
        // The shadow is added only for a positive elevation. The chain runs: caller's modifier,
        // shadow, optional border, background in the given colour and shape, then a clip to the
        // shape.
        UiModifier withShadow = modifier.then(shadowElevation > 0.0f ? HealthTypes.shadow(extra, 0.0f, 0.0f, 0.0f, shadowElevation, shape, 124895) : extra);
        if (border != null) {
            extra = new BorderModifier(border.width, border.brush, shape);
        }
        return TimeUtils.clip(UiFunctions.background(withShadow.then(extra), color, shape), shape);
    }

    public static final long surfaceColorAtElevation(long color, float elevation, UiComposer composer) {
        ColorPalette palette = (ColorPalette) composer.current(PaletteLocals.LOCAL_PALETTE);
        boolean tonalEnabled = (Boolean) composer.current(PaletteLocals.LOCAL_TONAL_ENABLED);
        long surface = palette.surface;
        // Only the palette's surface colour is changed, and only while tonal elevation is enabled;
        // any other colour comes back as given.
        if (PackedValues.equal(color, surface) && tonalEnabled) {
            // At elevation 3 the tint alpha is (4.5·ln 4 + 2)/100 ≈ 0.082, so surfaceTint is laid
            // over the surface at about 8%. At elevation 0 the plain surface is returned.
            if (!DpValue.areEqual(elevation, 0.0f)) {
                // tint strength grows logarithmically with the elevation
                color = KotlinComposeHelpers.compositeOver(ColorValue.withAlpha(((4.5f * ((float) Math.log(1.0f + elevation))) + 2.0f) / 100.0f, palette.surfaceTint), surface);
            } else {
                color = surface;
            }
        }
        return color;
    }
}
