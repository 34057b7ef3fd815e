/*
 * Holds one immutable set of image decoding and caching options and gives it value semantics. The
 * options are bitmap config, color space, size source, scale, three flags, disk cache key,
 * headers, tags, parameters and three cache policies. equals compares every field. hashCode folds
 * the same fields, in the same order, into one int with the multiply-by-31 scheme.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Arrays;

public final class ImageOptions {
    public final Context context;
    public final Bitmap.Config config;
    /**
     * May be null; hashCode counts a null color space as 0.
     */
    public final ColorSpace colorSpace;
    public final SizeSource sizeResolver;
    public final ScaleMode scale;
    public final boolean allowInexactSize;
    public final boolean premultipliedAlpha;
    public final boolean allowHardware;
    /**
     * May be null; hashCode counts a null key as 0.
     */
    public final String diskCacheKey;
    public final HeaderList headers;
    public final RequestTags tags;
    public final RequestParameters parameters;
    public final CacheMode memoryCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CacheMode networkCachePolicy;

    public ImageOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeSource sizeResolver, ScaleMode scale, boolean allowInexactSize, boolean premultipliedAlpha, boolean allowHardware, String diskCacheKey, HeaderList headers, RequestTags tags, RequestParameters parameters, CacheMode memoryCachePolicy, CacheMode diskCachePolicy, CacheMode networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.premultipliedAlpha = premultipliedAlpha;
        this.allowHardware = allowHardware;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(obj instanceof ImageOptions)) {
            return false;
        }
        ImageOptions imageOptions = (ImageOptions) obj;
        // config, scale and the three policies are compared by reference. The other object fields
        // go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
        // equals.
        return Intrinsics.areEqual(this.context, imageOptions.context) && this.config == imageOptions.config && Intrinsics.areEqual(this.colorSpace, imageOptions.colorSpace) && Intrinsics.areEqual(this.sizeResolver, imageOptions.sizeResolver) && this.scale == imageOptions.scale && this.allowInexactSize == imageOptions.allowInexactSize && this.premultipliedAlpha == imageOptions.premultipliedAlpha && this.allowHardware == imageOptions.allowHardware && Intrinsics.areEqual(this.diskCacheKey, imageOptions.diskCacheKey) && Intrinsics.areEqual(this.headers, imageOptions.headers) && Intrinsics.areEqual(this.tags, imageOptions.tags) && Intrinsics.areEqual(this.parameters, imageOptions.parameters) && this.memoryCachePolicy == imageOptions.memoryCachePolicy && this.diskCachePolicy == imageOptions.diskCachePolicy && this.networkCachePolicy == imageOptions.networkCachePolicy;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, the context hash times 31 plus the config hash, all times 31, gives the start
        // value. context, config, sizeResolver, scale and the policies are dereferenced directly,
        // so a null in any of them throws NullPointerException here.
        int hashCode = (this.config.hashCode() + (this.context.hashCode() * 31)) * 31;
        ColorSpace colorSpace = this.colorSpace;
        int hashCode2 = (this.scale.hashCode() + ((this.sizeResolver.hashCode() + ((hashCode + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31)) * 31)) * 31;
        // The three flags go into the hash through HashUtils.mixBoolean with multiplier 31, in
        // this order: allowInexactSize, premultipliedAlpha, allowHardware.
        int flagsHash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(hashCode2, 31, this.allowInexactSize), 31, this.premultipliedAlpha), 31, this.allowHardware);
        String key = this.diskCacheKey;
        // Headers are hashed by the contents of their namesAndValues array through
        // Arrays.hashCode, and tags and parameters by their inner maps. Intermediate products may
        // overflow and wrap, which is harmless for a hash.
        return this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.parameters.entryMap.hashCode() + ((this.tags.tagMap.hashCode() + ((((flagsHash + (key == null ? 0 : key.hashCode())) * 31) + Arrays.hashCode(this.headers.namesAndValues)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
