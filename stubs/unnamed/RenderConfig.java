// Stand-in for GSYVideoPlayer's render effect (not the library), under the name the app uses: the default, no effect.
package unnamed;

public class RenderConfig {
}
