package newfeaturefactory;

import java.util.Map;

import newfeature.GetNewFeatureTitleUseCaseFactory;

/** The new-feature widget's title factory as the injection builds it from its map of feature keys. */
public final class NewFeatureTitleUseCaseFactory extends GetNewFeatureTitleUseCaseFactory {
    public NewFeatureTitleUseCaseFactory(Map<?, ?> useCases) {
        super(useCases);
    }
}
