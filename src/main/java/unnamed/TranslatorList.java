/*
 * Wraps a list of Translator objects and exposes the same list instance the constructor received,
 * cast without copying.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TranslatorList {
	
	@NotNull
	public final List<Translator> translators;

	@NotNull
	public final List<Translator> getTranslators() {
		return this.translators;
	}

	public TranslatorList(@NotNull List<? extends Translator> translators) {
		this.translators = (List<Translator>)translators;
	}

}
