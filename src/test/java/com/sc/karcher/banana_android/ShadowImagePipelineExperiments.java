package com.sc.karcher.banana_android;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's default memory chunks are native (libimagepipeline.so), which can't load on the JVM:
 * report native code as disabled so Fresco uses its Java pool and the platform decoders.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowImagePipelineExperiments {
    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }
}
