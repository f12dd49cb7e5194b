/*
 * Empty MyBatis mapper interface that declares no queries.
 */
package com.spring.eco.domain.common.mapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PagingMapper {



}
