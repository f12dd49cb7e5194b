/*
 * Holds one page of results, pairing Pagination details with that page's data of any type T.
 * Lombok generates the accessors, equals/hashCode, toString, a builder and both constructors.
 */
package com.spring.eco.global.model;

import com.spring.eco.domain.common.model.Pagination;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PagingResponse<T> {
    Pagination pagination;
    T listData;
}
