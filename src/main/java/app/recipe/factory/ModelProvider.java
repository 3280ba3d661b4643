/*
 * A Dagger factory that builds a new object on each get() call. $id$ 0 builds a SessionFormBinding
 * from a DaoSession, and any other value builds a ShoppingListController from a
 * ShoppingListRepository. The source must supply the matching type.
 */
package app.recipe.factory;

import app.dao2.DaoSession;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.shoppinglist.ShoppingListController;
import shoppinglistrepository.ShoppingListRepository;

public final class ModelProvider implements Factory {
	public final int $id$;
	public final Provider source;
	
	public ModelProvider(Provider source, int $id$){
		this.$id$  = $id$;
		this.source = source;
	}

	@Override
	public Object get(){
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
