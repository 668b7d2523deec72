/*
 * Compiles one of two fragment shaders through MatrixUtils.compileShader and looks up the
 * attribute and uniform locations that GL2DRenderer binds. Type 1 samples an external OES texture.
 * Type 0 uses the same source with the extension line removed and samplerExternalOES replaced by
 * sampler2D. A GL context must be current.
 */
package app.ui;

import android.opengl.GLES20;

import kotlin.text.StringsKt;

public final class ShaderProgram {
   public final int type;
   public int programId;
   public final int vertexLocation;
   public final int textureCoordLocation;
   public final int textureMatrixLocation;
   public final int textureSamplerLocation;

   public ShaderProgram(int type) {
      this.type = type;
      // For a type other than 0 or 1, programId stays 0 and the lookups below run against program
      // 0.
      if (type != 0) {
         if (type == 1) {
            this.programId = MatrixUtils.compileShader("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES vTexture;\nvarying vec2 vTextureCo;\nuniform int useOesTexture;\nvoid main(){\n    gl_FragColor = texture2D(vTexture, vTextureCo);\n}");
         }
      } else {
         // derive the sampler2D variant from the OES shader
         String shaderSource = StringsKt.replace("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES vTexture;\nvarying vec2 vTextureCo;\nuniform int useOesTexture;\nvoid main(){\n    gl_FragColor = texture2D(vTexture, vTextureCo);\n}", "#extension GL_OES_EGL_image_external : require", "", false);
         // Both replacements are case-sensitive (ignoreCase is false), so they match the source
         // text exactly.
         this.programId = MatrixUtils.compileShader(StringsKt.replace(shaderSource, "samplerExternalOES", "sampler2D", false));
      }

      // Each lookup returns -1 when the linked program has no active variable with that name.
      this.vertexLocation = GLES20.glGetAttribLocation(this.programId, "aVertexCo");
      this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCo");
      this.textureMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uTextureMatrix");
      this.textureSamplerLocation = GLES20.glGetUniformLocation(this.programId, "vTexture");
   }
}
