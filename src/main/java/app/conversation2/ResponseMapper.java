/*
 * Maps one input per call, with kind choosing the conversion. Kind 0 turns a REST conversation
 * element into a Conversation carrying its last message. Kind 1 turns a ProductResponse into a
 * Product with its Brand. Any other kind passes a parsed shopping list to the target repository's
 * saveParsedList. Only the last branch uses target.
 */
package app.conversation2;

import app.conversation.Conversation;
import app.messages.MessageEntity;

import brand.Brand;

import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.product.network.response.ProductBrandResponse;
import co.torravel.nutrium.product.network.response.ProductResponse;
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.util.restclient.response.RestElement;

import java.util.function.Function;

import java.math.BigDecimal;
import java.util.ArrayList;

import shoppinglistrepository.ShoppingListRepositoryImpl;

public final class ResponseMapper implements Function {
    public final int kind;
    /**
     * Read only by the default branch, where it must be a ShoppingListRepositoryImpl.
     */
    public final Object target;

    public ResponseMapper(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Function andThen(final Function function) {
        // All branches defer to Function's default andThen, and compose below does the same.
        switch (this.kind) {
            default: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 0: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Function compose(final Function function) {
        switch (this.kind) {
            default: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 0: {
                return Function.super.compose(function);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // Returns whatever saveParsedList returns for the parsed list.
                return ((ShoppingListRepositoryImpl)this.target).saveParsedList((ShoppingListParser)o);
            }
            case 1: {
                final ProductResponse response = (ProductResponse)o;
                // The price goes through Float.toString before BigDecimal, so 1.1f becomes exactly
                // 1.1 rather than the float's binary value 1.10000002384185791015625. The id,
                // currency, brand and brand id must be non-null, or the chained calls throw
                // NullPointerException.
                final Product product = new Product(response.getId().longValue(), response.getName(), new BigDecimal(Float.toString(response.getPrice())), response.getCurrency().getIsoCode(), response.getDescription(), response.getImageUrl(), response.getImage300Url(), response.getCommercialMeasure(), response.getBrand().getId().longValue(), response.getCreatedAt(), response.getUpdatedAt());
                // meta must also be non-null here.
                product.estimatedQuantity = response.getMeta().getEstimatedQuantity();
                final ProductBrandResponse brand = response.getBrand();
                // The brand id goes to the constructor, and a full Brand built from the same
                // response is set as well.
                product.setBrand(new Brand(brand.getId().longValue(), brand.getName(), brand.getCreatedAt(), brand.getUpdatedAt()));
                return product;
            }
            case 0: {
                final RestElement restElement = (RestElement)o;
                final Conversation conversation = (Conversation)restElement.getModel(Conversation.class);
                // An element without a last message comes back with its messages left unchanged.
                if (((ConversationAttributes)restElement.getAttributes()).getLastMessage() != null) {
                    final MessageEntity messageEntity = (MessageEntity)((ConversationAttributes)restElement.getAttributes()).getLastMessage().getModel(MessageEntity.class);
                    // The message is linked to its conversation by copying the conversation id
                    // into remoteId. It is then appended after any messages already present, and
                    // the list is created first when absent.
                    messageEntity.remoteId = conversation.conversationId;
                    if (conversation.messages == null) {
                        conversation.messages = new ArrayList<>();
                    }
                    conversation.messages.add(messageEntity);
                }
                return conversation;
            }
        }
    }
}
