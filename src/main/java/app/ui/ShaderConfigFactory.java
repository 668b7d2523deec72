/*
 * Turns an OpenGLShaderParamConfig into GLSL vertex and fragment source text by splicing its
 * numbers and colours into fixed templates, and picks which parameter set a card uses.
 * createShaderConfig builds the text. selectShaderConfig builds three fixed shader configs, then
 * returns one of them or one built from the fyp_product_selection_color_config setting, depending
 * on card, bp and that setting. The generated shaders expect the renderer to supply uMVPMatrix,
 * uTime and the vPosition attribute.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.EyeXYZ;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.OpenGLShaderCodeConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.OpenGLShaderParamConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.RGB;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.settings.EcFypProductSelectCardColorConfig;

public final class ShaderConfigFactory {

    /**
     * Builds new source strings on every call with no caching. Config values become literal
     * constants in the shader text rather than uniforms, so any change of colour or speed needs
     * new source text.
     */
    public static OpenGLShaderCodeConfig createShaderConfig(OpenGLShaderParamConfig config) {
        // The vertex template defines a 3D gradient noise function, cnoise. Its main moves each
        // vertex only along z, using noise sampled at the scaled position plus a time offset. It
        // keeps x and y unchanged in gl_Position, adds 1.5 to z there, and passes the displaced
        // position to the fragment stage through vPos. Config values are concatenated as text, so
        // a float such as 3f appears as 3.0, a valid GLSL float literal. The offset t is uTime *
        // speed * 0.002, so speed 0.8 at uTime 1000 gives 1.6. A strength of 3 scales the z shift
        // by 0.4 * (6 - 3) = 1.2.
        String vertex = "\n"
                + "vec3 mod289(vec3 x)\n"
                + "{\n"
                + "  return x - floor(x * (1.0 / 289.0)) * 289.0;\n"
                + "}\n"
                + "\n"
                + "vec4 mod289(vec4 x)\n"
                + "{\n"
                + "  return x - floor(x * (1.0 / 289.0)) * 289.0;\n"
                + "}\n"
                + "\n"
                + "vec4 permute(vec4 x)\n"
                + "{\n"
                + "  return mod289(((x*34.0)+1.0)*x);\n"
                + "}\n"
                + "\n"
                + "vec4 taylorInvSqrt(vec4 r)\n"
                + "{\n"
                + "  return 1.79284291400159 - 0.85373472095314 * r;\n"
                + "}\n"
                + "\n"
                + "vec3 fade(vec3 t) {\n"
                + "  return t*t*t*(t*(t*6.0-15.0)+10.0);\n"
                + "}\n"
                + "\n"
                + "float cnoise(vec3 P)\n"
                + "{\n"
                + "  vec3 Pi0 = floor(P); // Integer part for indexing\n"
                + "  vec3 Pi1 = Pi0 + vec3(1.0); // Integer part + 1\n"
                + "  Pi0 = mod289(Pi0);\n"
                + "  Pi1 = mod289(Pi1);\n"
                + "  vec3 Pf0 = fract(P); // Fractional part for interpolation\n"
                + "  vec3 Pf1 = Pf0 - vec3(1.0); // Fractional part - 1.0\n"
                + "  vec4 ix = vec4(Pi0.x, Pi1.x, Pi0.x, Pi1.x);\n"
                + "  vec4 iy = vec4(Pi0.yy, Pi1.yy);\n"
                + "  vec4 iz0 = Pi0.zzzz;\n"
                + "  vec4 iz1 = Pi1.zzzz;\n"
                + "\n"
                + "  vec4 ixy = permute(permute(ix) + iy);\n"
                + "  vec4 ixy0 = permute(ixy + iz0);\n"
                + "  vec4 ixy1 = permute(ixy + iz1);\n"
                + "\n"
                + "  vec4 gx0 = ixy0 * (1.0 / 7.0);\n"
                + "  vec4 gy0 = fract(floor(gx0) * (1.0 / 7.0)) - 0.5;\n"
                + "  gx0 = fract(gx0);\n"
                + "  vec4 gz0 = vec4(0.5) - abs(gx0) - abs(gy0);\n"
                + "  vec4 sz0 = step(gz0, vec4(0.0));\n"
                + "  gx0 -= sz0 * (step(0.0, gx0) - 0.5);\n"
                + "  gy0 -= sz0 * (step(0.0, gy0) - 0.5);\n"
                + "\n"
                + "  vec4 gx1 = ixy1 * (1.0 / 7.0);\n"
                + "  vec4 gy1 = fract(floor(gx1) * (1.0 / 7.0)) - 0.5;\n"
                + "  gx1 = fract(gx1);\n"
                + "  vec4 gz1 = vec4(0.5) - abs(gx1) - abs(gy1);\n"
                + "  vec4 sz1 = step(gz1, vec4(0.0));\n"
                + "  gx1 -= sz1 * (step(0.0, gx1) - 0.5);\n"
                + "  gy1 -= sz1 * (step(0.0, gy1) - 0.5);\n"
                + "\n"
                + "  vec3 g000 = vec3(gx0.x,gy0.x,gz0.x);\n"
                + "  vec3 g100 = vec3(gx0.y,gy0.y,gz0.y);\n"
                + "  vec3 g010 = vec3(gx0.z,gy0.z,gz0.z);\n"
                + "  vec3 g110 = vec3(gx0.w,gy0.w,gz0.w);\n"
                + "  vec3 g001 = vec3(gx1.x,gy1.x,gz1.x);\n"
                + "  vec3 g101 = vec3(gx1.y,gy1.y,gz1.y);\n"
                + "  vec3 g011 = vec3(gx1.z,gy1.z,gz1.z);\n"
                + "  vec3 g111 = vec3(gx1.w,gy1.w,gz1.w);\n"
                + "\n"
                + "  vec4 norm0 = taylorInvSqrt(vec4(dot(g000, g000), dot(g010, g010), dot(g100, g100), dot(g110, g110)));\n"
                + "  g000 *= norm0.x;\n"
                + "  g010 *= norm0.y;\n"
                + "  g100 *= norm0.z;\n"
                + "  g110 *= norm0.w;\n"
                + "  vec4 norm1 = taylorInvSqrt(vec4(dot(g001, g001), dot(g011, g011), dot(g101, g101), dot(g111, g111)));\n"
                + "  g001 *= norm1.x;\n"
                + "  g011 *= norm1.y;\n"
                + "  g101 *= norm1.z;\n"
                + "  g111 *= norm1.w;\n"
                + "\n"
                + "  float n000 = dot(g000, Pf0);\n"
                + "  float n100 = dot(g100, vec3(Pf1.x, Pf0.yz));\n"
                + "  float n010 = dot(g010, vec3(Pf0.x, Pf1.y, Pf0.z));\n"
                + "  float n110 = dot(g110, vec3(Pf1.xy, Pf0.z));\n"
                + "  float n001 = dot(g001, vec3(Pf0.xy, Pf1.z));\n"
                + "  float n101 = dot(g101, vec3(Pf1.x, Pf0.y, Pf1.z));\n"
                + "  float n011 = dot(g011, vec3(Pf0.x, Pf1.yz));\n"
                + "  float n111 = dot(g111, Pf1);\n"
                + "\n"
                + "  vec3 fade_xyz = fade(Pf0);\n"
                + "  vec4 n_z = mix(vec4(n000, n100, n010, n110), vec4(n001, n101, n011, n111), fade_xyz.z);\n"
                + "  vec2 n_yz = mix(n_z.xy, n_z.zw, fade_xyz.y);\n"
                + "  float n_xyz = mix(n_yz.x, n_yz.y, fade_xyz.x); \n"
                + "  return 2.2 * n_xyz;\n"
                + "}\n"
                + "\n"
                + "//-------- start here ------------\n"
                + "\n"
                + "mat3 rotation3dY(float angle) {\n"
                + "  float s = sin(angle);\n"
                + "  float c = cos(angle);\n"
                + "\n"
                + "  return mat3(c, 0.0, -s, 0.0, 1.0, 0.0, s, 0.0, c);\n"
                + "}\n"
                + "\n"
                + "vec3 rotateY(vec3 v, float angle) { return rotation3dY(angle) * v; }"
                + "uniform mat4 uMVPMatrix;\n"
                + "uniform float uTime;\n"
                + "varying vec3 vPos;\n"
                + "attribute vec4 vPosition;"
                + "void main() {"
                + "  float uSpeed = " + config.getSpeed() + ";\n"
                + "  float uNoiseDensity = " + config.getDensity() + ";\n"
                + "  float uNoiseStrength = " + config.getStrength() + ";\n"
                + "  float t = uTime * uSpeed*0.002;\n"
                + "  float distortion = 0.75 * cnoise(0.43 * vPosition.xyz * uNoiseDensity + t);\n"
                + "  vec3 pos = vPosition.xyz + 0.4*vec3(0.,0., 1.) * distortion * (6.-uNoiseStrength);\n"
                + "  vPos.xyz = pos.xyz;\n"
                + "  vPos.z = pos.z;\n"
                + "  gl_Position = uMVPMatrix * vec4(vPosition.x, vPosition.y, vPos.z+1.5, 1.);}";


        // The fragment colour is a blend by position. smoothstep over 3.4 - vPos.x goes from
        // color2 to color1 as x falls: vPos.x 6.4 gives pure color2 and 0.4 gives pure color1.
        // vPos.z then mixes toward color3, and the light value is subtracted from every channel.
        // Each RGB integer is followed by '.' so it becomes a float literal (255 becomes 255.).
        // rgb2vec3 then divides by 255, so (255, 92, 120) yields about (1.0, 0.361, 0.471).
        String fragment = "precision mediump float;"
                + "varying vec3 vPos;\n"
                + "uniform vec2 uResolution;\n"
                + "\n"
                + "vec3 rgb2vec3(float r, float g, float b){\n"
                + "  return vec3(r/255., g/255., b/255.);\n"
                + "}\n"
                + "\n"
                + "void main() {\n"
                + "    vec3 uColor1 = rgb2vec3(" + config.getColor1().getR() + ".," + config.getColor1().getG() + "." + "," + config.getColor1().getB() + ".);\n"
                + "    vec3 uColor2 = rgb2vec3(" + config.getColor2().getR() + ".," + config.getColor2().getG() + "." + "," + config.getColor2().getB() + ".);\n"
                + "    vec3 uColor3 = rgb2vec3(" + config.getColor3().getR() + ".," + config.getColor3().getG() + "." + "," + config.getColor3().getB() + ".);\n"
                + "    vec4 diffuseColor = vec4(mix(mix(uColor2, uColor1, smoothstep(-3.0, 3.0, 1.-vPos.x+2.4)), uColor3, vPos.z),1.);\n"
                + "    gl_FragColor = vec4(diffuseColor.rgb-" + config.getLight() + ", 1.);\n" +
                "}";
        // The eye position passes straight from the config alongside the two source strings; it is
        // not part of the shader text.
        return new OpenGLShaderCodeConfig(config.getXyz(), vertex, fragment);
    }

    /**
     * card 109 or 110 consults the settings, and any other card, including null, uses the fixed
     * shaders. A bp of 2 selects the bright set wherever bp is checked.
     */
    public static OpenGLShaderCodeConfig selectShaderConfig(int bp, Integer card) {
        // All three fixed configs are built before the branch on every call, whichever path is
        // then taken.
        OpenGLShaderCodeConfig brightShader = createShaderConfig(new OpenGLShaderParamConfig(new RGB(255, 92, 120), new RGB(255, 155, 100), new RGB(252, 94, 122), 0.8f, 0.5f, 3f, 0.06f, new EyeXYZ(3.0f, -2.7f, -1.0f)));

        OpenGLShaderCodeConfig darkShader = createShaderConfig(new OpenGLShaderParamConfig(new RGB(86, 22, 76), new RGB(64, 41, 111), new RGB(27, 14, 49), 0.8f, 0.54f, 2.5f, 0.2f, new EyeXYZ(3.0f, -2.7f, -1.0f)));

        // defaultShader differs from darkShader only in its fourth float, 1 instead of 0.8. It is
        // returned only on the 109/110 path when the setting is disabled and bp is not 2.
        OpenGLShaderCodeConfig defaultShader = createShaderConfig(new OpenGLShaderParamConfig(new RGB(86, 22, 76), new RGB(64, 41, 111), new RGB(27, 14, 49), 1f, 0.54f, 2.5f, 0.2f, new EyeXYZ(3.0f, -2.7f, -1.0f)));

        OpenGLShaderCodeConfig returnedShader;
        // The null check must come first, because comparing an Integer with == 110 unboxes it and
        // a null card would throw NullPointerException.
        if (card != null && (card == 110 || card == 109)) {
            // Looks up the setting by key, with DEFAULT_CONFIG as the default argument. A null
            // result is still replaced below, so config.enable is never read on null.
            EcFypProductSelectCardColorConfig config = (EcFypProductSelectCardColorConfig) SettingsManager.LIZLLL().LJIIIIZZ("fyp_product_selection_color_config", EcFypProductSelectCardColorConfig.class, DefaultColorConfigHolder.DEFAULT_CONFIG);
            if (config == null) {
                config = DefaultColorConfigHolder.DEFAULT_CONFIG;
            }

            if (config.enable) {
                // The setting is looked up a second time, and the theme choice uses this second
                // result rather than config; the same null fallback applies.
                EcFypProductSelectCardColorConfig config2 = (EcFypProductSelectCardColorConfig) SettingsManager.LIZLLL().LJIIIIZZ("fyp_product_selection_color_config", EcFypProductSelectCardColorConfig.class, DefaultColorConfigHolder.DEFAULT_CONFIG);
                if (config2 == null) {
                    config2 = DefaultColorConfigHolder.DEFAULT_CONFIG;
                }

                // Only a themeStyle of exactly 2 picks brightConfig; any other value, such as 0 or
                // 1, picks darkConfig. Either one is turned into new source text here.
                if (config2.themeStyle != 2) {
                    returnedShader = createShaderConfig(config2.darkConfig);
                } else {
                    returnedShader = createShaderConfig(config2.brightConfig);
                }
            } else if (bp != 2) {
                // Setting disabled: bp 2 returns brightShader, and any other bp returns
                // defaultShader rather than darkShader.
                returnedShader = defaultShader;
            } else {
                returnedShader = brightShader;
            }
        } else if (bp != 2) {
            // Other cards never read settings. For example, bp 1 with card null returns
            // darkShader, and bp 2 returns brightShader.
            returnedShader = darkShader;
        } else {
            returnedShader = brightShader;
        }

        return returnedShader;
    }
}
