/*
 * A workplace entity that can be built from a network response or from explicit values, with its
 * id held by BaseEntity.
 */
package workplace;

import co.torravel.nutrium.workplace.network.WorkplaceResponse;

import entity.BaseEntity;

public final class Workplace extends BaseEntity {
    public String address;
    public String city;
    public String color;
    public Long countryId;
    public String logo;
    public String name;
    public String zipCode;

    public Workplace(WorkplaceResponse response) {
        // Every field is copied straight from the response's getters.
        super(response.getId());
        this.name = response.getName();
        this.color = response.getColor();
        this.logo = response.getLogo();
        this.countryId = response.getCountryId();
        this.city = response.getCity();
        this.address = response.getAddress();
        this.zipCode = response.getZipCode();
    }

    public Workplace(Long id, String name, String color, String logo, Long countryId, String city, String address,
            String zipCode) {
        // The argument order is id, name, color, logo, country, city, address, zipCode, which
        // differs from the field declaration order.
        super(id);
        this.name = name;
        this.color = color;
        this.logo = logo;
        this.countryId = countryId;
        this.city = city;
        this.address = address;
        this.zipCode = zipCode;
    }
}
