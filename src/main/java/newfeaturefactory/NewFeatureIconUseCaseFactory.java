package newfeaturefactory;

import java.util.Map;

import newfeature.GetNewFeatureIconUseCaseFactory;

/** The new-feature widget's icon factory as the injection builds it from its map of feature keys. */
public final class NewFeatureIconUseCaseFactory extends GetNewFeatureIconUseCaseFactory {
    public NewFeatureIconUseCaseFactory(Map<?, ?> useCases) {
        super(useCases);
    }
}
