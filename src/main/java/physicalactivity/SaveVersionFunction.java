/*
 * Adapts saveDatabaseVersion to an RxJava map step: the incoming value is ignored, and the version
 * captured at construction is saved and returned.
 */
package physicalactivity;

import io.reactivex.rxjava3.functions.Function;

public final class SaveVersionFunction implements Function {
	public final PhysicalActivityRepositoryImpl repository;
	public final int version;

	public SaveVersionFunction(
			PhysicalActivityRepositoryImpl repository,
			int version) {
		this.repository = repository;
		this.version = version;
	}

	@Override
	public final Object apply(Object o) {
		return this.repository.saveDatabaseVersion(version);
	}
}
