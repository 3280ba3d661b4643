package newfeaturefactory;

import java.util.Map;

import newfeature.GetNewFeatureSubtitleUseCaseFactory;

/** The new-feature widget's subtitle factory as the injection builds it from its map of feature keys. */
public final class NewFeatureSubtitleUseCaseFactory extends GetNewFeatureSubtitleUseCaseFactory {
    public NewFeatureSubtitleUseCaseFactory(Map<?, ?> useCases) {
        super(useCases);
    }
}
