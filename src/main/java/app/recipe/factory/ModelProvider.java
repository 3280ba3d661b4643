package app.recipe.factory;

import app.dao2.DaoSession;
import app.di.InstanceFactory;
import app.inject.InstanceProvider;
import app.shoppinglist.ShoppingListController;
import shoppinglistrepository.ShoppingListRepository;

/**
 * Builds one of two objects from a single source provider: 0 gives SessionFormBinding, any other
 * id gives ShoppingListController.
 */
public final class ModelProvider implements InstanceFactory {
	public final int $id$;
	public final InstanceProvider source;
	
	public ModelProvider(InstanceProvider source, int $id$){
		this.$id$  = $id$;
		this.source = source;
	}

	@Override
	public Object get(){
		// The source is cast to DaoSession or ShoppingListRepository depending on $id$.
		switch ($id$ ) {
			case 0: {
				return new SessionFormBinding(
				(DaoSession) this.source.get());
			}
			default:
			return new ShoppingListController((ShoppingListRepository) this.source.get());
		}
	}

}
